package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener of a short animation on a view (or on nothing): kind 1 puts a pressed icon back to its
 * full size when its press animation ends or is cancelled; the preview renderers forward the start
 * and end of a folder item's animation to it (kind 7: at the end it runs its target when that is a
 * Runnable, such as the folder being replaced by its last item).
 */
public final class DrawableHost extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public DrawableHost(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        reset();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        reset();
        if (kind == 7 && target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }

    private void reset() {
        if (kind == 1 && target instanceof View) {
            View view = (View) target;
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }
    }
}
