/*
 * Draws one bitmap scaled into the drawable's bounds through a single Paint, and tints it by a
 * brightness level chosen with setBrightness. The intrinsic and minimum sizes both come from the
 * bitmap, or from the numbers passed to the size-only constructor. Brightness picks a color
 * filter. In normal mode it is a cached white SRC_ATOP tint; in grayscale mode it is a color
 * matrix built on a shared grayscale matrix. Alpha, bitmap filtering and any color filter all live
 * on the same paint, so each draw uses the latest of them, and setColorFilter replaces whatever
 * setBrightness put there.
 */
package com.sp.launcher;

import android.animation.TimeInterpolator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

public class FastBitmapDrawable extends Drawable {
    /**
     * Built lazily the first time a grayscale brightness change happens, then shared by every
     * instance.
     */
    private static ColorMatrix grayscaleMatrix;
    static final TimeInterpolator interpolator = new FadeInterpolator();
    /**
     * Shared workspace that is overwritten on each use, so its contents only mean something within
     * a single setBrightness call.
     */
    private static final ColorMatrix scratchMatrix = new ColorMatrix();
    /**
     * Keyed by brightness level, so each level builds its tint filter once for all instances; it
     * grows by one entry per distinct level.
     */
    private static final SparseArray<ColorFilter> filterCache = new SparseArray();
    private int brightness = 0;
    private int alpha;
    private Bitmap bitmap;
    private boolean grayscale = false;
    private boolean pressed = false;
    /**
     * Bitmap filtering smooths the scaling when the bounds differ from the bitmap's size.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int width;
    private int height;

    /**
     * No bitmap is set here, and the stored alpha stays 0 until setAlpha is called.
     */
    public FastBitmapDrawable(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public FastBitmapDrawable(Bitmap bitmap) {
        this.alpha = 255;
        this.bitmap = bitmap;
        if (this.bitmap != null) {
            this.width = this.bitmap.getWidth();
            this.height = this.bitmap.getHeight();
            return;
        }
        // A null bitmap reports a size of 0 by 0.
        this.height = 0;
        this.width = 0;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A null source rect draws the whole bitmap stretched into the bounds; any exception is
        // swallowed, so a failed draw leaves the area blank.
        try {
            canvas.drawBitmap(this.bitmap, null, bounds, this.paint);
        } catch (Exception e) {
        }
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    public int getBrightness() {
        return this.brightness;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getMinimumHeight() {
        return this.height;
    }

    @Override
    public int getMinimumWidth() {
        return this.width;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, meaning the drawable may have partly transparent pixels.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        this.paint.setAlpha(alpha);
    }

    public void setBrightness(int i) {
        // Setting the same level again is a no-op and triggers no redraw.
        if (this.brightness != i) {
            this.brightness = i;
            ColorFilter filter;
            if (this.grayscale) {
                if (grayscaleMatrix == null) {
                    // Desaturate, then compress the color range toward light gray
                    grayscaleMatrix = new ColorMatrix();
                    grayscaleMatrix.setSaturation(0.0f);
                    scratchMatrix.set(new float[]{0.49019608f, 0.0f, 0.0f, 0.0f, 130.0f, 0.0f, 0.49019608f, 0.0f, 0.0f, 130.0f, 0.0f, 0.0f, 0.49019608f, 0.0f, 130.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                    grayscaleMatrix.preConcat(scratchMatrix);
                }
                if (this.brightness == 0) {
                    this.paint.setColorFilter(new ColorMatrixColorFilter(grayscaleMatrix));
                } else {
                    ColorMatrix colorMatrix = scratchMatrix;
                    // Worked example: i = 51 gives f = 0.8, so each channel c becomes 0.8c + 51; 0
                    // lifts to 51 and 255 stays at 255.
                    float f = 1.0f - (((float) i) / 255.0f);
                    colorMatrix.setScale(f, f, f, 1.0f);
                    float[] array = colorMatrix.getArray();
                    array[4] = (float) i;
                    array[9] = (float) i;
                    array[14] = (float) i;
                    // postConcat makes the brightness lift apply before the grayscale mapping.
                    scratchMatrix.postConcat(grayscaleMatrix);
                    this.paint.setColorFilter(new ColorMatrixColorFilter(scratchMatrix));
                }
            } else if (this.brightness != 0) {
                // Worked example: level 128 tints opaque pixels with white at alpha 128, and
                // SRC_ATOP leaves transparent pixels untouched.
                filter = (ColorFilter) filterCache.get(this.brightness);
                if (filter == null) {
                    filter = new PorterDuffColorFilter(Color.argb(this.brightness, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
                    filterCache.put(this.brightness, filter);
                }
                this.paint.setColorFilter(filter);
            } else {
                // Level 0 removes the paint's filter entirely, including one set through
                // setColorFilter.
                filter = null;
                this.paint.setColorFilter(filter);
            }
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    @Override
    public void setFilterBitmap(boolean filterBitmap) {
        this.paint.setFilterBitmap(filterBitmap);
    }
}
