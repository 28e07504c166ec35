/*
 * Computes a small offset for a view in a cell grid that points away from a target cell, and
 * animates the view back to the grid's child scale with zero translation. The constructor gets the
 * center points of the source and target regions through the layout's shared temporary point and
 * derives moveX and moveY from their difference. It also records the view's starting translation
 * and scale. startAnimation runs the return animation and cancels any earlier one first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.sp.launcher.CellLayout;

public final class IconMoveAnimator {
    public final View view;
    public float moveX;
    public float moveY;
    public final CellLayout layout;
    public float startScale;
    public float startTranslationX;
    public float startTranslationY;
    public Animator currentAnimator;
    public final float targetScale;

    public IconMoveAnimator(final CellLayout cellLayout, final View view, int cellX, int cellY, final int targetCellX, final int targetCellY, final int spanX, final int spanY) {
        this.layout = cellLayout;
        // The temporary point is shared, so the start coordinates are copied out before the second
        // call overwrites it.
        this.layout.regionToCenterPoint(cellX, cellY, spanX, spanY, CellLayout.getTmpPoint(this.layout));
        final int startX = CellLayout.getTmpPoint(this.layout)[0];
        final int startY = CellLayout.getTmpPoint(this.layout)[1];
        this.layout.regionToCenterPoint(targetCellX, targetCellY, spanX, spanY, CellLayout.getTmpPoint(this.layout));
        final int endX = CellLayout.getTmpPoint(this.layout)[0];
        final int endY = CellLayout.getTmpPoint(this.layout)[1];
        final int deltaX = endX - startX;
        final int deltaY = endY - startY;
        this.moveX = 0.0f;
        this.moveY = 0.0f;
        // When both deltas are zero the offset stays zero; otherwise it points opposite to the
        // direction of travel.
        if (deltaX != deltaY || deltaX != 0) {
            if (deltaY == 0) {
                this.moveX = CellLayout.getMoveMagnitude(this.layout) * -Math.signum((float) deltaX);
            }
            else if (deltaX == 0) {
                this.moveY = CellLayout.getMoveMagnitude(this.layout) * -Math.signum((float) deltaY);
            }
            else {
                // For a diagonal, the angle splits the magnitude between the axes. For example, a
                // delta of (30, 40) gives cos 0.6 and sin 0.8, so a magnitude of 10 yields offsets
                // of -6 and -8, truncated to whole pixels.
                final double atan = Math.atan((float) deltaY / (float) deltaX);
                this.moveX = (int) (Math.abs(Math.cos(atan) * CellLayout.getMoveMagnitude(this.layout)) * -Math.signum((float) deltaX));
                this.moveY = (int) (Math.abs(Math.sin(atan) * CellLayout.getMoveMagnitude(this.layout)) * -Math.signum((float) deltaY));
            }
        }
        this.startTranslationX = view.getTranslationX();
        this.startTranslationY = view.getTranslationY();
        // The target scale is slightly below the children scale. For example, a width of 100 and a
        // children scale of 1.0 give 0.96.
        this.targetScale = cellLayout.getChildrenScale() - 4.0f / view.getWidth();
        this.startScale = view.getScaleX();
        this.view = view;
    }

    public final void startAnimation() {
        // Cancelling first stops two animations from driving the same properties at once.
        if (this.currentAnimator != null) {
            this.currentAnimator.cancel();
        }
        AnimatorSet animatorSet = AnimatorFactory.createAnimatorSet();
        this.currentAnimator = animatorSet;
        animatorSet.playTogether(new Animator[] { AnimatorFactory.ofFloat(this.view, "scaleX", new float[] { this.layout.getChildrenScale() }), AnimatorFactory.ofFloat(this.view, "scaleY", new float[] { this.layout.getChildrenScale() }), AnimatorFactory.ofFloat(this.view, "translationX", new float[] { 0.0f }), AnimatorFactory.ofFloat(this.view, "translationY", new float[] { 0.0f }) });
        animatorSet.setDuration(150L);
        animatorSet.setInterpolator(new DecelerateInterpolator(1.5f));
        animatorSet.start();
    }
}
