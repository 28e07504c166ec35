package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Bitmaps drawn for RemoteViews (the battery app widgets draw their shapes into them).
 */
public final class BitmapUtils {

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
