package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Draws an app's icon bitmap, scaled to its bounds; greyed out while the app is disabled. */
public class BitmapIconDrawable extends Drawable {
    public final Bitmap bitmap;
    public final int iconColor;
    public boolean isDisabled;
    public float iconScale = 1.0f;
    /** Install progress 0..1 of an app being installed. */
    public float progress = 1.0f;
    protected final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    public BitmapIconDrawable(Bitmap bitmap, int iconColor, boolean isDisabled) {
        this.bitmap = bitmap;
        this.iconColor = iconColor;
        setIsDisabled(isDisabled);
    }

    public BitmapIconDrawable(Bitmap bitmap) {
        this(bitmap, 0, false);
    }

    public void setIsDisabled(boolean disabled) {
        isDisabled = disabled;
        if (disabled) {
            ColorMatrix m = new ColorMatrix();
            m.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(m));
        } else {
            paint.setColorFilter(null);
        }
        invalidateSelf();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Rect b = getBounds();
        if (iconScale != 1.0f) {
            canvas.save();
            canvas.scale(iconScale, iconScale, b.exactCenterX(), b.exactCenterY());
            canvas.drawBitmap(bitmap, null, b, paint);
            canvas.restore();
        } else {
            canvas.drawBitmap(bitmap, null, b, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }
}
