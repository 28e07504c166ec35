/*
 * Turns each frame of a ValueAnimator into a transition progress that
 * Launcher.setTransitionProgress applies to two views, with a mode fixed at construction setting
 * the direction. Mode 0 passes the animated value unchanged. Any other mode passes one minus it,
 * so the same forward animation runs the transition backwards. Mode 0 casts the second view to
 * AppsCustomizeTabHost before passing it, while the other mode passes it as a plain View.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.sp.launcher.AppsCustomizeTabHost;
import com.sp.launcher.Launcher;

public final class LauncherAnimatorUpdater
implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Launcher launcher;
    public final View view;
    public final View tabHost;

    public LauncherAnimatorUpdater(Launcher launcher, View view, View view2, int n) {
        this.mode = n;
        this.launcher = launcher;
        this.view = view;
        this.tabHost = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                // Only mode 0 checks for a null animator, and it reports one through BindingErrors
                // instead of reading a value.
                if (valueAnimator != null) {
                    float f = (Float)valueAnimator.getAnimatedValue();
                    BitmapDrawable drawable = Launcher.sharedBitmapDrawable;
                    this.launcher.setTransitionProgress(this.view, f);
                    this.launcher.setTransitionProgress((AppsCustomizeTabHost)this.tabHost, f);
                } else {
                    BindingErrors.throwNullPointer("animation is null");
                }
                return;
            default: {
                // Example: an animated value of 0.25 gives progress 0.75, so progress falls from 1
                // to 0 as the animator runs from 0 to 1.
                float f = 1.0f - (Float)valueAnimator.getAnimatedValue();
                BitmapDrawable drawable = Launcher.sharedBitmapDrawable;
                this.launcher.setTransitionProgress(this.view, f);
                this.launcher.setTransitionProgress(this.tabHost, f);
                return;
            }
        }
    }
}
