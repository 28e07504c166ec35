package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Measures icons: the box their visible (not transparent) pixels fill, and the scale that makes an
 * icon filling more than a circle's share of its square look as large as the others.
 */
public final class IconMetrics {
    /** Folder previews draw their items at full size when true. */
    public static boolean fullPreview;
    /** A circle fills pi/4 of its square; icons filling more are scaled down to that area. */
    public static final float MAX_AREA_FACTOR = (float) (Math.PI / 4);
    private static final int MIN_VISIBLE_ALPHA = 40;
    private static IconMetrics instance;

    /** The side of the square icons are measured in, twice the launcher's icon size. */
    public final int iconSize;
    public final int size;
    private final Bitmap bitmap;
    private final Canvas canvas;
    private final int[] pixels;

    private IconMetrics(Context context) {
        int launcherIcon = Math.round(48 * context.getResources().getDisplayMetrics().density);
        this.iconSize = Math.max(1, launcherIcon * 2);
        this.size = this.iconSize;
        this.bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(bitmap);
        this.pixels = new int[iconSize * iconSize];
    }

    public static synchronized IconMetrics getInstance(Context context) {
        if (instance == null) {
            instance = new IconMetrics(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static IconMetrics of(Context context) {
        return getInstance(context);
    }

    /**
     * The box of the bitmap's visible pixels, in its own coordinates, as element 0. An empty or
     * fully transparent bitmap gives an empty box.
     */
    public Rect[] findBounds(Bitmap source) {
        Rect bounds = new Rect();
        if (source == null || source.getWidth() <= 0 || source.getHeight() <= 0) {
            return new Rect[]{bounds};
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] row = new int[w];
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            source.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                if (Color.alpha(row[x]) > MIN_VISIBLE_ALPHA) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    bottom = y;
                }
            }
        }
        if (right >= 0) {
            bounds.set(left, top, right + 1, bottom + 1);
        }
        return new Rect[]{bounds};
    }

    /** As findBounds, with null as element 0 when nothing in the bitmap is visible. */
    public Rect[] getIconBounds(Bitmap source) {
        Rect[] bounds = findBounds(source);
        if (bounds[0].isEmpty()) {
            bounds[0] = null;
        }
        return bounds;
    }

    /**
     * The scale to draw the icon at: 1 for icons whose visible pixels fill at most a circle's share
     * of the square, less for fuller ones (a full square gives sqrt(pi/4), about 0.886).
     */
    public synchronized float getScale(Drawable drawable) {
        if (drawable == null) {
            return 1f;
        }
        bitmap.eraseColor(Color.TRANSPARENT);
        Rect old = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, iconSize, iconSize);
        drawable.draw(canvas);
        drawable.setBounds(old);
        bitmap.getPixels(pixels, 0, iconSize, 0, 0, iconSize, iconSize);
        long visible = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) > MIN_VISIBLE_ALPHA) {
                visible++;
            }
        }
        if (visible == 0) {
            return 1f;
        }
        float area = (float) visible / pixels.length;
        return area > MAX_AREA_FACTOR ? (float) Math.sqrt(MAX_AREA_FACTOR / area) : 1f;
    }
}
