package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Draws the glowing outline of a focused icon: the shape's alpha is blurred at two radii and the
 * result painted in the outline colors over the cleared bitmap. One instance is shared.
 */
public final class BlurHelper {
    public static BlurHelper instance;

    /** Room added around a view's size so the blur is not cut off. */
    public final int padding;
    public final Paint fillPaint = new Paint();
    public final Paint blurPaint = new Paint();
    public final Paint erasePaint = new Paint();
    public final BlurMaskFilter outerBlur;
    public final BlurMaskFilter thickInnerBlur;
    public final BlurMaskFilter mediumInnerBlur;

    public BlurHelper(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        padding = (int) (2 * 2.0f * density);
        outerBlur = new BlurMaskFilter(2.0f * density, BlurMaskFilter.Blur.OUTER);
        thickInnerBlur = new BlurMaskFilter(6.0f * density, BlurMaskFilter.Blur.NORMAL);
        mediumInnerBlur = new BlurMaskFilter(2.0f * density, BlurMaskFilter.Blur.NORMAL);
        fillPaint.setFilterBitmap(true);
        fillPaint.setAntiAlias(true);
        blurPaint.setFilterBitmap(true);
        blurPaint.setAntiAlias(true);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        erasePaint.setFilterBitmap(true);
        erasePaint.setAntiAlias(true);
    }

    /**
     * Replaces what srcDst holds by its blurred outline: the inner glow in color, the outer one in
     * outlineColor. clipAlpha first drops pixels below half alpha so soft edges do not widen it.
     */
    public void applyOutlineWithBlur(Bitmap srcDst, Canvas srcDstCanvas, int color, int outlineColor,
                                     int thickness, boolean clipAlpha) {
        if (srcDst == null) return;
        if (clipAlpha) {
            int[] pixels = new int[srcDst.getWidth() * srcDst.getHeight()];
            srcDst.getPixels(pixels, 0, srcDst.getWidth(), 0, 0, srcDst.getWidth(), srcDst.getHeight());
            for (int i = 0; i < pixels.length; i++) {
                if ((pixels[i] >>> 24) < 188) pixels[i] = 0;
            }
            srcDst.setPixels(pixels, 0, srcDst.getWidth(), 0, 0, srcDst.getWidth(), srcDst.getHeight());
        }
        Bitmap glowShape = srcDst.extractAlpha();

        blurPaint.setMaskFilter(outerBlur);
        int[] outerOffset = new int[2];
        Bitmap outer = glowShape.extractAlpha(blurPaint, outerOffset);

        blurPaint.setMaskFilter(thickness == 1 ? mediumInnerBlur : thickInnerBlur);
        int[] innerOffset = new int[2];
        Bitmap inner = glowShape.extractAlpha(blurPaint, innerOffset);

        srcDstCanvas.setBitmap(srcDst);
        srcDstCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        fillPaint.setColor(color);
        srcDstCanvas.drawBitmap(inner, innerOffset[0], innerOffset[1], fillPaint);
        fillPaint.setColor(outlineColor);
        srcDstCanvas.drawBitmap(outer, outerOffset[0], outerOffset[1], fillPaint);
        // The shape itself is cut out, leaving only the glow around it.
        srcDstCanvas.drawBitmap(glowShape, 0, 0, erasePaint);
        srcDstCanvas.setBitmap(null);

        outer.recycle();
        inner.recycle();
        glowShape.recycle();
    }
}
