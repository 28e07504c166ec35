/*
 * Declares an abstract thumbnail loader: subclasses load into an image view, or decode a region at
 * a requested size and report through a callback. The shared executor is a single thread for all
 * instances, so tasks given to it run one at a time in submission order.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ThumbnailLoader {

    // Static single-thread executor
    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor();

    public abstract void loadInto(Activity activity, ImageView container);

    public abstract void loadThumbnail(Rect bounds, int reqWidth, int reqHeight,
                                       boolean isCheck, DecodeCallback callback);

    // Hands the bitmap to the callback on the main thread
    public static void deliverBitmap(DecodeCallback callback, Bitmap bmp) {
        // A new main-looper handler is made on each call, and the post only queues the task, so
        // the callback always runs after this method returns.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new BackgroundTask(1, callback, bmp));
    }

}
