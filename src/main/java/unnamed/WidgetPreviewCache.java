package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Widget preview bitmaps kept in memory by key, up to an eighth of the memory the process may use.
 */
public final class WidgetPreviewCache {
    public final Context context;
    public final LruCache<String, Bitmap> previews;

    public WidgetPreviewCache(Context context) {
        this.context = context;
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        this.previews = new LruCache<String, Bitmap>(Math.max(1024, maxKb)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public Bitmap get(String key) {
        return previews.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            previews.put(key, bitmap);
        }
    }

    public void clear() {
        previews.evictAll();
    }
}
