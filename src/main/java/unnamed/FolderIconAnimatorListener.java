package unnamed;

import android.animation.ValueAnimator;

/**
 * Grows or shrinks a folder icon's background as its animation runs: the circle's size from
 * startTarget to endTarget and its fill strength from startScale to endScale.
 */
public final class FolderIconAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FolderIconBackground background;
    public final float endTarget;
    public final float startTarget;
    public final float endScale;
    public final float startScale;

    public FolderIconAnimatorListener(FolderIconBackground background, float endTarget, float startTarget, float endScale, float startScale) {
        this.background = background;
        this.endTarget = endTarget;
        this.startTarget = startTarget;
        this.endScale = endScale;
        this.startScale = startScale;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float t = animation.getAnimatedFraction();
        background.targetScale = startTarget + (endTarget - startTarget) * t;
        background.scale = startScale + (endScale - startScale) * t;
        background.updatePath();
    }
}
