/*
 * Animator update listener that grows a wallpaper preview card's width from a fraction of its
 * parent's width up to the full width. At the same time it scales and shifts the presenter's
 * container to match. Both modes compute the width, scale and X translation the same way and
 * differ only in how the Y translation is computed.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class ScaleAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final float fraction;
    public final WallpaperPreviewPresenter target;

    public ScaleAnimationUpdateListener(WallpaperPreviewPresenter target, float fraction, int mode) {
        this.mode = mode;
        this.target = target;
        this.fraction = fraction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = this.target.cardView.getLayoutParams();
                int parentWidth = ((ViewGroup) this.target.cardView.getParent()).getMeasuredWidth();
                float screenRatio = DispatchHolder.getInstance().getScreenAspectRatio(this.target.cardView.getContext());
                float measuredWidth = (float) parentWidth;
                float widthRatio = measuredWidth * this.fraction;
                // The width moves from parentWidth*fraction at value 0 to parentWidth at value 1:
                // with parent 1000, fraction 0.8 and value 0.5, it is 200*0.5+800 = 900.
                layoutParams.width = (int) (((1.0f - this.fraction) * measuredWidth * floatValue) + widthRatio);
                // The scale is the width over the starting width, 900/800 = 1.125 in that example,
                // so fraction must be nonzero because the starting width is the divisor.
                float scale = ((float) layoutParams.width) / widthRatio;
                this.target.container.setScaleX(scale);
                this.target.container.setScaleY(scale);
                // The X shift is half the extra scaled width, 0.125*1000*0.5 = 62.5 in the
                // example.
                float measuredWidth2 = (scale - 1.0f) * ((float) ((ViewGroup) this.target.cardView.getParent()).getMeasuredWidth()) * 0.5f;
                float translationY = ViewUtils2.divideDifference(layoutParams.width, screenRatio, widthRatio * screenRatio, 2.0f);
                this.target.container.setTranslationX(measuredWidth2);
                this.target.container.setTranslationY(translationY);
                this.target.cardView.requestLayout();
                return;
            default:
                float floatValue2 = (Float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams2 = this.target.cardView.getLayoutParams();
                int parentWidth2 = ((ViewGroup) this.target.cardView.getParent()).getMeasuredWidth();
                float screenRatio2 = DispatchHolder.getInstance().getScreenAspectRatio(this.target.cardView.getContext());
                float measuredWidth3 = (float) parentWidth2;
                float widthRatio2 = measuredWidth3 * this.fraction;
                layoutParams2.width = (int) (((1.0f - this.fraction) * measuredWidth3 * floatValue2) + widthRatio2);
                float scale2 = ((float) layoutParams2.width) / widthRatio2;
                this.target.container.setScaleX(scale2);
                this.target.container.setScaleY(scale2);
                this.target.container.setTranslationX((scale2 - 1.0f) * ((float) ((ViewGroup) this.target.cardView.getParent()).getMeasuredWidth()) * 0.5f);
                // The Y shift is half the difference between the starting and current widths times
                // the screen aspect ratio: with ratio 2, (1600-1800)/2 = -100.
                this.target.container.setTranslationY(((widthRatio2 * screenRatio2) - (((float) layoutParams2.width) * screenRatio2)) / 2.0f);
                this.target.cardView.requestLayout();
                return;
        }
    }
}
