package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * A colour swatch for the settings screens' colour rows: the colour filling a circle (shape 1) or
 * a rounded square (any other shape), with a thin grey ring so white still shows on white.
 */
public final class TintedDrawable extends Drawable {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shape;
    private final int size;

    public TintedDrawable(Resources res, int color, int shape) {
        this.shape = shape;
        this.size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, res.getDisplayMetrics());
        fill.setColor(color);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(Math.max(1f, size / 24f));
        ring.setColor(0x40000000);
    }

    public int getColor() {
        return fill.getColor();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float inset = ring.getStrokeWidth() / 2;
        if (shape == 1) {
            float r = Math.min(b.width(), b.height()) / 2f - inset;
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), r, fill);
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), r, ring);
        } else {
            float corner = Math.min(b.width(), b.height()) / 5f;
            canvas.drawRoundRect(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset, corner, corner, fill);
            canvas.drawRoundRect(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset, corner, corner, ring);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
