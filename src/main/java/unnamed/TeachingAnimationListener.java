package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.sp.blurfilter.TeachingView;
import com.sp.launcher.Launcher;

/**
 * The user guide's long-click demo (TeachingStep's last branch, kind 2): when the press pulse of
 * the ring ends, the press is over, so the ring and the hand go away until the next step shows its
 * message. Once guide mode is off (the guide was reset) nothing is touched.
 */
public final class TeachingAnimationListener implements Animation.AnimationListener {
    public final TeachingView view;
    public final int kind;

    public TeachingAnimationListener(TeachingView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind != 2 || !Launcher.teachingMode) {
            return;
        }
        if (view.longClickBgView != null) {
            view.longClickBgView.setVisibility(View.GONE);
        }
        if (view.handView != null) {
            view.handView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
