package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle over the drawable's bounds, filled with paint. The owner sets paint, rect,
 * path and cornerRadius and calls invalidateSelf.
 */
public class RoundRectDrawable extends Drawable {
    public Paint paint;
    public float cornerRadius;
    public RectF rect;
    public Path path;

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (rect != null)
            rect.set(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        if (paint == null || rect == null || path == null)
            return;
        rect.set(getBounds());
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        if (paint != null)
            paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (paint != null)
            paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
