package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the wallpaper card's scale animation: kind 0 the collapse, kind 1 the expand. The
 * presenter forgets the animator, so the next offset change may start a new one.
 */
public final class ScaleAnimListener extends AnimatorListenerAdapter {
    public final WallpaperPreviewPresenter presenter;
    public final int kind;

    public ScaleAnimListener(WallpaperPreviewPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            presenter.collapseAnimator = null;
        } else {
            presenter.expandAnimator = null;
        }
    }
}
