/*
 * Draws a folder-icon background as a CellLayout overlay: a translucent filled circle with a
 * shadow rim, then a solid ring on top, both kept centred on the icon's cell. The radius is
 * targetScale times half of size, and getLeft and getTop shift the drawing origin by the growth so
 * the centre stays put. animateTo replaces any running animator with a 100 ms animator over 0 to 1
 * whose FolderIconAnimatorListener gets the start and requested values. updatePath rebuilds the
 * clip circle from the current radius and invalidates the icon view and the cell layout so the
 * change is redrawn.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Region;
import android.graphics.Shader;
import android.view.View;

import com.sp.launcher.CellLayout;
import com.sp.launcher.FolderIcon;

public final class FolderIconBackground implements CellLayout.CellOverlay {
    public ValueAnimator animator;
    /**
     * Sets the fill alpha in drawBackground; starts at 1.
     */
    public float scale;
    public final Path clipPath;
    public final PorterDuffXfermode clearMode;
    public final Paint paint;
    public final RadialGradient shadowGradient;
    /**
     * Top-left of the unscaled size-by-size box; getLeft and getTop offset from it.
     */
    public int circleLeft;
    public int circleTop;
    /**
     * Multiplies the radius; starts at 1.
     */
    public float targetScale;
    public int lastTop;
    public int lastLeft;
    /**
     * Diameter of the circle at targetScale 1.
     */
    public int size;
    public int strokeWidth;
    public final Matrix matrix;
    public CellLayout cellLayout;
    public final FolderIcon folderIcon;
    public View iconView;

    public FolderIconBackground(FolderIcon folderIcon) {
        this.folderIcon = folderIcon;
        this.clipPath = new Path();
        this.scale = 1.0f;
        this.targetScale = 1.0f;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        this.shadowGradient = new RadialGradient(0.0f, 0.0f, 1.0f, new int[]{Color.BLACK, Color.BLACK, Color.TRANSPARENT}, new float[]{0.0f, 0.999f, 1.0f}, Shader.TileMode.CLAMP);
        this.matrix = new Matrix();
    }

    public final void animateTo(float targetCircle, float targetScale, Runnable runnableBeforeEnd, DispatchRunnable2 finalUpdate) {
        // Start values are read before cancelling, so a new animation begins wherever the old one
        // stopped.
        final float startTargetScale = this.targetScale;
        final float startScale = this.scale;
        final ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        final ValueAnimator newAnimator = ValueAnimatorFactory.ofFloat(0.0f, 1.0f);
        this.animator = newAnimator;
        final FolderIconAnimatorListener update = new FolderIconAnimatorListener(this, targetCircle, startTargetScale, targetScale, startScale);
        newAnimator.addUpdateListener(update);
        final AnimatorCallbacks adapter = new AnimatorCallbacks(runnableBeforeEnd, 3, finalUpdate, false);
        this.animator.addListener(adapter);
        this.animator.setDuration(100L);
        this.animator.start();
    }

    /** Drawn over its cell layout while it is grown: the background, then the ring. */
    @Override
    public final void drawOverlay(Canvas canvas) {
        drawBackground(canvas, this.paint);
        drawRing(canvas, this.paint);
    }

    public final void drawBackground(final Canvas canvas, Paint paint) {
        canvas.save();
        canvas.translate(this.getLeft(), this.getTop());
        // One paint serves both drawBackground and drawRing, so each resets it before use.
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(null);
        paint.setAntiAlias(true);
        // Fill alpha is 160 times scale, capped at 225: scale 1 gives 160, and scale 1.5 gives 225
        // since 240 is over the cap.
        paint.setColor(Color.argb((int) Math.min(225.0f, 160.0f * scale),245, 245, 245));
        final float radius = getRadius();
        canvas.drawCircle(radius, radius, radius, paint);
        // Clipping out the circle's interior lets the next stroke show its shadow only outside the
        // filled disc.
        canvas.clipPath(this.clipPath, Region.Op.DIFFERENCE);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke colour of 0 is fully transparent, so only the shadow, shifted down by
        // strokeWidth, appears.
        paint.setColor(0);
        int stroke = strokeWidth;
        paint.setShadowLayer(stroke, 0.0f, stroke, Color.argb( 80,0,0, 0));
        canvas.drawCircle(radius, radius, radius, paint);
        // Restoring drops both the translation and the clip before drawRing runs.
        canvas.restore();
    }

    public final void drawRing(final Canvas canvas, Paint paint) {
        canvas.save();
        canvas.translate(this.getLeft(), this.getTop());
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255,245, 245, 245));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        final float radius = getRadius();
        // The radius minus 1 keeps the ring just inside the disc's edge.
        canvas.drawCircle(radius, radius, radius - 1.0f, paint);
        canvas.restore();
    }

    public final int getLeft() {
        // Size 100 at targetScale 1.2 gives radius 60, so left is circleLeft - 10 and the centre
        // stays at circleLeft + 50.
        return this.circleLeft - (this.getRadius() - (this.size / 2));
    }

    public final int getTop() {
        return this.circleTop - (this.getRadius() - (this.size / 2));
    }

    public final int getRadius() {
        // size / 2 is integer division before scaling, and the product is truncated: size 101 at
        // scale 1.5 gives 50 × 1.5 = 75.
        return (int) (this.targetScale * (this.size / 2));
    }

    /**
     * drawBackground clips with this path, so it must be rebuilt after targetScale or size
     * changes.
     */
    public final void updatePath() {
        final int radius = getRadius();
        final Path clipPath = this.clipPath;
        clipPath.reset();
        final float floatRadius = radius;
        clipPath.addCircle(floatRadius, floatRadius, floatRadius, Path.Direction.CW);
        final View iconView = this.iconView;
        // Either view may be unset; a null one is skipped.
        if (iconView != null) {
            iconView.invalidate();
        }
        final CellLayout cellLayout = this.cellLayout;
        if (cellLayout != null) {
            cellLayout.invalidate();
        }
    }
}
