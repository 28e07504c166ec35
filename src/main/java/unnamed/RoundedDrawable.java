package unnamed;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** A bitmap drawn scaled to the bounds with its corners rounded by radius pixels. */
public final class RoundedDrawable extends Drawable {
    public final BitmapDrawable source;
    public final int radius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF rect = new RectF();
    public final Matrix matrix = new Matrix();

    public RoundedDrawable(BitmapDrawable source, int radius) {
        this.source = source;
        this.radius = radius;
        paint.setShader(new BitmapShader(source.getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds);
        matrix.setScale(bounds.width() / (float) Math.max(1, source.getBitmap().getWidth()),
                bounds.height() / (float) Math.max(1, source.getBitmap().getHeight()));
        matrix.postTranslate(bounds.left, bounds.top);
        paint.getShader().setLocalMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return source.getBitmap().getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return source.getBitmap().getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
