package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a view when its fade-out ends: the colour picker (kind 0) and other views (kind 1) become
 * INVISIBLE, so they keep their place in the layout.
 */
public final class HideViewAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final int kind;

    public HideViewAnimationListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
