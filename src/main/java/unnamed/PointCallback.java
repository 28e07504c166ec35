package unnamed;

import android.graphics.Point;

/** Gets an image's size in pixels, or null when it could not be read. */
public interface PointCallback {
    void onSizeReady(Point size);
}
