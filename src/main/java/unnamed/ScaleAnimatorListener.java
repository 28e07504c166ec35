/*
 * Animator update listener that scales a view uniformly between a start and an end value, and
 * cancels the animation when a shared flag is set and the view has left its window.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final android.view.View a;
    public final float startScale;
    public final float endScale;

    public ScaleAnimatorListener(android.view.View view, float start, float end) {
        this.a = view;
        this.startScale = start;
        this.endScale = end;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        float floatValue = ((Float) animatedValue).floatValue();
        float f = this.startScale;
        // Linear interpolation: start 1.0, end 1.2 and animated value 0.5 give 1.0 + 0.2 * 0.5 =
        // 1.1; the animator must produce Float values or the cast above throws.
        float c = (this.endScale - f) * floatValue + f;
        android.view.View view = this.a;
        view.setScaleX(c);
        view.setScaleY(c);
        if (IconUtils.blurFeatureEnabled && !this.a.isAttachedToWindow()) {
            valueAnimator.cancel();
        }
    }
}
