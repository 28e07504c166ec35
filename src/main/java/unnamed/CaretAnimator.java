/*
 * Drives a CaretDrawable's caretProgress property with one reusable ObjectAnimator whose duration
 * and accelerate interpolator come from resources. animateTo retargets the animation only when the
 * requested value differs from the last target, and getTargetProgress picks that target from the
 * launcher state and the selection flag.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.allapps.CaretDrawable;

public final class CaretAnimator {
    public final CaretDrawable caret;
    public final ObjectAnimator animator;
    public final Launcher launcher;
    public boolean isSelected;
    /**
     * Last target passed to animateTo, not the drawable's live value; starts at 0.
     */
    public float progress;

    public CaretAnimator(CaretDrawable caretDrawable, Launcher launcher) {
        this.launcher = launcher;
        this.caret = caretDrawable;
        final long duration = (long) launcher.getResources().getInteger(R.integer.config_caretAnimationDuration);
        final Interpolator interpolator = AnimationUtils.loadInterpolator(launcher, android.R.anim.accelerate_interpolator);
        // Given a single value, each start runs from the property's current value to that value.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(caretDrawable, "caretProgress", new float[]{0});
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        this.animator = animator;
    }

    public final void animateTo(final float n) {
        // An equal target is ignored, so repeated calls don't restart the animation.
        if (Float.compare(this.progress, n) != 0) {
            final ObjectAnimator animator = this.animator;
            if (animator.isRunning()) {
                // Cancelling leaves the drawable where it stopped, and the new run starts from
                // there.
                animator.cancel();
            }
            this.progress = n;
            animator.setFloatValues(new float[]{n});
            animator.start();
        }
    }

    public final float getTargetProgress() {
        // Transitioning wins over selection: 0.5 during a state change, else 0.015 if selected,
        // else 0.
        if (this.launcher.getStateTracker().isTransitioning()) {
            return 0.5f;
        }
        if (this.isSelected) {
            return 0.015f;
        }
        return 0.0f;
    }
}
