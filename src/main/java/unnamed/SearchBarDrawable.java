package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.sp.launcher.R;

/**
 * The search bar's background. backgroundStyle: 0 a plain rectangle, 1 a rounded rectangle, 2 a
 * pill, 3 and 4 a pill with the search logo at its start, 5 no background, only the logo. The
 * logo is entry logoIndex of R.array.pref_search_logo.
 */
public final class SearchBarDrawable extends Drawable {
    public final Context context;
    public int backgroundStyle;
    public int color;
    public int logoIndex;
    public int[] logoResIds;
    public Bitmap logoBitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF rect = new RectF();
    public final Rect logoRect = new Rect();
    public int alpha = 255;

    public SearchBarDrawable(Context context, int backgroundStyle, int color, int logoIndex) {
        this.context = context;
        this.backgroundStyle = backgroundStyle;
        this.color = color;
        this.logoIndex = logoIndex;
        TypedArray logos = context.getResources().obtainTypedArray(R.array.pref_search_logo);
        logoResIds = new int[logos.length()];
        for (int i = 0; i < logoResIds.length; i++) logoResIds[i] = logos.getResourceId(i, 0);
        logos.recycle();
        if ((backgroundStyle >= 3) && logoIndex >= 0 && logoIndex < logoResIds.length && logoResIds[logoIndex] != 0) {
            logoBitmap = toBitmap(context.getResources().getDrawable(logoResIds[logoIndex]));
        }
    }

    /** The drawable as a bitmap of its intrinsic size (1 x 1 when it has none). */
    public static Bitmap toBitmap(Drawable d) {
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null)
            return ((BitmapDrawable) d).getBitmap();
        int w = Math.max(1, d.getIntrinsicWidth());
        int h = Math.max(1, d.getIntrinsicHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        d.setBounds(0, 0, w, h);
        d.draw(c);
        return b;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) return;
        rect.set(bounds);
        if (backgroundStyle != 5) {
            paint.setColor(color);
            paint.setAlpha(Math.round(alpha * ((color >>> 24) / 255f)));
            float radius;
            switch (backgroundStyle) {
                case 0: radius = 0; break;
                case 1: radius = Math.min(rect.height(), rect.width()) / 6f; break;
                default: radius = rect.height() / 2f; break;
            }
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (logoBitmap != null && backgroundStyle >= 3) {
            int h = bounds.height() / 2;
            int w = logoBitmap.getHeight() == 0 ? h : h * logoBitmap.getWidth() / logoBitmap.getHeight();
            int left = bounds.left + bounds.height() / 2;
            int top = bounds.centerY() - h / 2;
            logoRect.set(left, top, left + w, top + h);
            paint.setAlpha(alpha);
            canvas.drawBitmap(logoBitmap, null, logoRect, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
