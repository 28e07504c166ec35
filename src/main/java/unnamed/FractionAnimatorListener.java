/*
 * Turns a ValueAnimator's Float value into complementary fractions: for an animated value of 0.25,
 * subclasses receive 0.75 and 0.25.
 */
package unnamed;

import android.animation.ValueAnimator;

public abstract class FractionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public abstract void onFractionChanged(float startFraction, float endFraction);

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws.
        float endFraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        onFractionChanged(1f - endFraction, endFraction);
    }
}
