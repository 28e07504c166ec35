package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener of a view's animation. Kind 1 (the drop-target bar's slide or fade): the view drops
 * the hardware layer it was given for the animation once the animation ends.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;

    public ViewAnimatorListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
