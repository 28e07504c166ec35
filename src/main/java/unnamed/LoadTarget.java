package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target of a drawable that hands the loaded drawable to onResourceReady(Object). */
public abstract class LoadTarget extends CustomTarget<Drawable> {
    /** kind 0: the drawable's own size. */
    public LoadTarget(int kind) {
        super();
    }

    public abstract void onResourceReady(Object resource);

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        onResourceReady((Object) resource);
    }
}
