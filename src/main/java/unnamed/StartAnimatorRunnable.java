/*
 * Starts an animator set later, but only if it is still the launcher's current state animator when
 * the runnable runs; if another animation has replaced it, or it has been cleared, nothing
 * happens. Both mode values take the same path.
 */
package unnamed;

import android.animation.AnimatorSet;

import com.sp.launcher.Launcher;

public final class StartAnimatorRunnable implements Runnable {
    public final AnimatorSet set;
    public final int mode;
    public final Launcher launcher;

    public StartAnimatorRunnable(Launcher launcher, AnimatorSet animatorSet, int mode) {
        this.mode = mode;
        this.launcher = launcher;
        this.set = animatorSet;
    }
    @Override
    public final void run() {
        int mode = this.mode;
        AnimatorSet set = this.set;
        Launcher launcher = this.launcher;
        if (mode == 0) {
            AnimatorSet current = launcher.stateAnimator;
            if (current == set && current != null) {
                current.start();
            }
        } else {
            AnimatorSet current = launcher.stateAnimator;
            if (current == set && current != null) {
                current.start();
            }
        }
    }
}
