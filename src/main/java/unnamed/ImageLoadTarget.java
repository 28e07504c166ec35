package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/** Shows the loaded drawable in imageView, then has listener take the wallpaper's colours from it. */
public final class ImageLoadTarget extends DrawableImageViewTarget {
    public final ImageView imageView;
    public final DispatchTask listener;

    public ImageLoadTarget(ImageView view, ImageView imageView, DispatchTask listener) {
        super(view);
        this.imageView = imageView;
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
        listener.applyWallpaperColors();
    }
}
