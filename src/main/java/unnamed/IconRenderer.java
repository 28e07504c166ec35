package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.sp.launcher.R;

/**
 * Draws an icon's artwork normalized (IconShapeLoadTask): at the size prepare() set, scaled and
 * centred as its ShapeInfo says, over an optional background filled in a shape. An artwork whose
 * ShapeInfo names another shape than the one rendered for (FALLBACK_MASK) is kept inside that shape.
 */
public final class IconRenderer {

    /** The size, in pixels, of the icons render() draws. */
    public static int iconSize = 144;

    private IconRenderer() {
    }

    /** Takes the render size from the launcher's icon size (at least 48 px). */
    public static void prepare(Context context) {
        iconSize = Math.max(48, context.getResources().getDimensionPixelSize(R.dimen.app_icon_size));
    }

    /**
     * The artwork src drawn normalized on a new iconSize bitmap: first backgroundColor (0: none)
     * filled in backgroundShape, then src scaled by info.scale about its visible centre, at
     * info.alphaScale opacity. canvas is the drawing surface to reuse. Null for a missing source.
     */
    public static Bitmap render(ShapeStyle style, Bitmap src, ShapeStyle backgroundShape, ShapeInfo info, int backgroundColor, Canvas canvas) {
        if (src == null || src.isRecycled()) {
            return null;
        }
        int size = iconSize;
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(out);
        if (backgroundColor != 0) {
            Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
            background.setColor(backgroundColor);
            backgroundShape.fill(canvas, size, background);
        }
        Matrix matrix = new Matrix();
        float fit = (float) size / Math.max(src.getWidth(), src.getHeight());
        matrix.postScale(fit, fit);
        // The visible part's centre to the icon's centre, then scaled up about it.
        matrix.postTranslate(-info.offsetX * size, -info.offsetY * size);
        matrix.postScale(info.scale, info.scale, size / 2f, size / 2f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, info.alphaScale))));
        canvas.drawBitmap(src, matrix, paint);
        if (info.style != null && info.style != style) {
            info.style.cut(canvas, size);
        }
        canvas.setBitmap(null);
        return out;
    }
}
