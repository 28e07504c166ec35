/*
 * Drives scale animations for one floating action button, timed by the platform's short animation
 * duration. The constructor binds an AnimationTracker to the button through a weak reference. If
 * the tracker already pointed at a different live view, it first strips that view of any tracked
 * animation. It then registers three FabScaleAnimation instances that share this helper, the
 * default interpolator and the duration.
 */
package unnamed;

import android.view.View;

import com.material.widget.FloatingActionButton;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class FabAnimationHelper {
    public final AnimationTracker animations;
    public final int animDuration;
    public final FloatingActionButton fab;
    public boolean visible;

    public FabAnimationHelper(FloatingActionButton fab) {
        this.fab = fab;
        this.animDuration = fab.getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.animations = new AnimationTracker(25);
        Reference viewRef = (WeakReference) this.animations.viewRef;
        View mView = viewRef == null ? null : (View) viewRef.get();
        // Rebinding happens only when the tracked view differs from the button, so an existing
        // binding to the same button is left alone.
        if (mView != fab) {
            if (mView != null) {
                Reference currentRef = (WeakReference) this.animations.viewRef;
                View trackedView = currentRef == null ? null : (View) currentRef.get();
                ArrayList arrayList = (ArrayList)
                        (this.animations).entries;
                int size = arrayList.size();
                // Clears the old view's animation only when it is one of the tracked ones, so an
                // animation started elsewhere on that view keeps running.
                for (int i = 0; i < size; i++) {
                    FabScaleAnimation animation = ((AnimationHolder) arrayList.get(i)).animation;
                    if (trackedView.getAnimation() == animation) {
                        trackedView.clearAnimation();
                    }
                }
                this.animations.viewRef = null;
            }
            // A WeakReference does not stop the button from being garbage collected, so the
            // tracker never extends the view's lifetime.
            this.animations.viewRef = new WeakReference(fab);
        }

        AnimationTracker animationTracker = this.animations;

        FabScaleAnimation fabScaleAnimation = new FabScaleAnimation(this);
        fabScaleAnimation.setInterpolator(Interpolators2.DEFAULT_INTERPOLATOR);
        fabScaleAnimation.setDuration(this.animDuration);
        animationTracker.add(fabScaleAnimation);

        FabScaleAnimation secondAnimation = new FabScaleAnimation(this);
        secondAnimation.setInterpolator(Interpolators2.DEFAULT_INTERPOLATOR);
        secondAnimation.setDuration(this.animDuration);
        this.animations.add(secondAnimation);

        FabScaleAnimation thirdAnimation = new FabScaleAnimation(this);
        thirdAnimation.setInterpolator(Interpolators2.DEFAULT_INTERPOLATOR);
        thirdAnimation.setDuration(this.animDuration);
        this.animations.add(thirdAnimation);
    }
}
