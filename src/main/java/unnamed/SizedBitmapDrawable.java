/*
 * Draws a bitmap stretched to fill its bounds with bitmap filtering. Bounds set through the Rect
 * overload become the intrinsic size and are moved to the origin. Until positive bounds are set,
 * the intrinsic size is the bitmap's own.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

public final class SizedBitmapDrawable extends BitmapDrawable {
    public int intrinsicWidth;
    public int intrinsicHeight;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Bitmap bitmap;

    public SizedBitmapDrawable(@NonNull Bitmap bitmap) {
        super(bitmap);
        this.bitmap = bitmap;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        try {
            // Any exception thrown while drawing is swallowed, so a failed draw leaves the area
            // blank.
            canvas.drawBitmap(bitmap, null, bounds, paint);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return intrinsicHeight > 0 ? intrinsicHeight : super.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return intrinsicWidth > 0 ? intrinsicWidth : super.getIntrinsicWidth();
    }

    @Override
    public final void setBounds(@NonNull Rect bounds) {
        // setBounds(new Rect(10, 20, 110, 70)) records an intrinsic size of 100 by 50 and stores
        // the bounds as (0, 0, 100, 50).
        intrinsicWidth = bounds.width();
        intrinsicHeight = bounds.height();
        super.setBounds(new Rect(0, 0, intrinsicWidth, intrinsicHeight));
    }
}
