/*
 * An end-of-animation listener with three modes, fixed by the constructor used: an all-apps
 * transition, a folder color panel and a plain view fade. Mode 0 finishes the transition on end
 * unless the animation was cancelled first. The animation framework calls onAnimationEnd after
 * onAnimationCancel, and the cancel handler sets mShow to true, so the end handler then returns
 * early. Mode 1 hides the folder's color and apps views and pops in the close button. Mode 2
 * leaves the view hidden or fully opaque.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.sp.launcher.Folder;
import com.sp.launcher.allapps.AllAppsTransitionController;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final int mMode;
    public final Object mTarget;
    /**
     * In mode 0 this starts false and means "cancelled"; in modes 1 and 2 it is the show flag from
     * the constructor.
     */
    public boolean mShow;

    public TransitionAnimatorListener(AllAppsTransitionController target) {
        mMode = 0;
        mTarget = target;
    }

    public TransitionAnimatorListener(Folder target, boolean show) {
        mMode = 1;
        this.mTarget = target;
        mShow = show;
    }

    public TransitionAnimatorListener(View target, boolean z) {
        mMode = 2;
        this.mShow = z;
        this.mTarget = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mMode) {
            case 0:
                AllAppsTransitionController allAppsTransitionController = (AllAppsTransitionController) mTarget;
                super.onAnimationEnd(animator);
                if (!this.mShow) {
                    // Only an end without a cancel finishes the transition, clears
                    // currentAnimation and sets the detector state to 1.
                    allAppsTransitionController.finishTransition();
                    allAppsTransitionController.currentAnimation = null;
                    allAppsTransitionController.detector.state = 1;
                    return;
                }
                return;
            case 1:
                Folder folder = (Folder) mTarget;
                folder.colorView.setVisibility(View.GONE);
                folder.appsMenuView.setVisibility(View.GONE);
                folder.colorListView.setAnimatedVisible(mShow);
                // A close button that is not yet visible starts at zero alpha and zero scale, so
                // it grows in instead of jumping in.
                if (folder.closeColorView.getVisibility() != View.VISIBLE) {
                    folder.closeColorView.setAlpha(0.0f);
                    folder.closeColorView.setScaleX(0.0f);
                    folder.closeColorView.setScaleY(0.0f);
                    folder.closeColorView.setVisibility(View.VISIBLE);
                }
                // Grows the close button to full size over 150 ms; the null listener replaces any
                // listener left from an earlier animation.
                folder.closeColorView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setListener(null).setDuration(150L).start();
                return;
            default:
                boolean z = this.mShow;
                View view = (View) mTarget;
                // Hiding also sets alpha to 0; showing only restores alpha to 1 and leaves
                // visibility as it was.
                if (!z) {
                    view.setVisibility(View.GONE);
                    view.setAlpha(0.0f);
                    return;
                }
                view.setAlpha(1.0f);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (mMode) {
            case 0:
                super.onAnimationCancel(animator);
                // Marks the cancel so that the onAnimationEnd call that follows skips finishing
                // the transition.
                this.mShow = true;
                return;
            default:
                // Modes 1 and 2 do nothing extra on cancel, so their end handling still runs.
                super.onAnimationCancel(animator);
                return;
        }
    }
}
