package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Bitmaps drawn for RemoteViews (the battery app widgets draw their shapes into them).
 * Also the icon shape setting's reshaping of icons (IconShapeLoadTask).
 */
public final class BitmapUtils {

    /** The icons a reshape pass (IconShapeLoadTask) drew, so they are not drawn again. */
    public static final Map<Bitmap, Boolean> shapedBitmaps = Collections.synchronizedMap(new WeakHashMap<Bitmap, Boolean>());

    /** Packages whose icons are normalized on a white background rather than cut as they are. */
    public static final Set<String> excludedPackages = new HashSet<String>(Arrays.asList("com.android.vending"));

    /** The shape icons' backgrounds are filled in. */
    public static ShapeStyle defaultShape = ShapeStyle.DEFAULT;

    /**
     * Measures the icon's visible (non-transparent) part into out[0]: its bounds, the scale that
     * makes it fill the icon (at most 1.5) and its centre's offset from the icon's centre, as
     * fractions of the size. A fully transparent icon gets scale 1 and no offset.
     */
    public static void computeNormalization(Bitmap bitmap, ShapeInfo[] out) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((pixels[y * w + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            out[0] = new ShapeInfo(1f, 0f, 0f, ShapeStyle.DEFAULT, new RectF(0, 0, w, h));
            return;
        }
        RectF bounds = new RectF(left, top, right + 1, bottom + 1);
        float scale = Math.min(1.5f, Math.min(w / bounds.width(), h / bounds.height()));
        out[0] = new ShapeInfo(scale, (bounds.centerX() - w / 2f) / w, (bounds.centerY() - h / 2f) / h, ShapeStyle.DEFAULT, bounds);
    }

    /** A copy of the icon cut to the shape, drawn with canvas; null for a missing icon. */
    public Bitmap applyShape(Bitmap icon, ShapeStyle shape, Canvas canvas) {
        if (icon == null || icon.isRecycled()) {
            return null;
        }
        int size = Math.max(icon.getWidth(), icon.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(out);
        canvas.drawBitmap(icon, (size - icon.getWidth()) / 2f, (size - icon.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
        shape.cut(canvas, size);
        canvas.setBitmap(null);
        shapedBitmaps.put(out, Boolean.TRUE);
        return out;
    }

    /** Draws the drawable over the whole of a new width × height ARGB bitmap. */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The bitmap scaled to width × height (the same bitmap when it already has that size). */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
    /**
     * Crops the icon to its visible (non-transparent) pixels and scales that back to the icon's
     * size, so the artwork fills the shape it is clipped into. Returns null when there is nothing
     * to crop: a recycled or fully transparent bitmap, or one already filled to its edges.
     */
    public static Bitmap processIconBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((pixels[y * w + x] >>> 24) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0 || (left == 0 && top == 0 && right == w - 1 && bottom == h - 1)) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
        return Bitmap.createScaledBitmap(cropped, w, h, true);
    }
}
