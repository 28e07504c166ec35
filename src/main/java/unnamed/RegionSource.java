package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An image read from a stream (the wallpaper picker's streamable asset): its stored size, its EXIF
 * orientation, the whole image scaled down to a size, or a region of it through a cached
 * BitmapRegionDecoder (RegionDecodeTask). The work runs on a background thread; results reach the
 * callbacks on the main thread.
 */
public abstract class RegionSource {
    public static final ExecutorService decodeExecutor = Executors.newCachedThreadPool();

    /** Made on the first region decode and kept for the next ones. */
    public BitmapRegionDecoder regionDecoder;
    /** The stored size, read once. */
    public Point imageSize;

    /** A fresh stream over the image, or null when it can't be opened. */
    public abstract InputStream openInputStream2();

    public InputStream openInputStream() throws IOException {
        return openInputStream2();
    }

    /** The EXIF orientation (1 normal, 3, 6 or 8 turned); this default reads none. */
    public int getExifOrientation() {
        return 1;
    }

    /** The image's stored size (before any EXIF turn), or null when it can't be read. */
    public synchronized Point getImageSize() {
        if (imageSize == null) {
            InputStream in = openInputStream2();
            if (in == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            closeStream(in, "Unable to close input stream used to read the image size");
            imageSize = new Point(options.outWidth, options.outHeight);
        }
        return imageSize;
    }

    /** The size as the image shows: the stored size with width and height swapped for a quarter turn. */
    public Point getSize() {
        Point stored = getImageSize();
        if (stored == null) {
            return null;
        }
        int orientation = getExifOrientation();
        return orientation == 6 || orientation == 8 ? new Point(stored.y, stored.x) : new Point(stored);
    }

    /** Reads the shown size off the main thread and hands it to receiver on the main thread. */
    public void executeTask(Activity activity, final PointCallback receiver) {
        final Handler main = new Handler(Looper.getMainLooper());
        decodeExecutor.execute(() -> {
            final Point size = getSize();
            main.post(() -> receiver.onSizeReady(size));
        });
    }

    /** Decodes the region rect (in shown coordinates) at about width x height; mirror flips it. */
    public void decode(Rect rect, int width, int height, boolean mirror, DecodeCallback callback) {
        decodeExecutor.execute(new RegionDecodeTask(this, width, height, rect, mirror, callback));
    }

    /**
     * Decodes the whole image, sampled down by a power of two while it stays at least width x
     * height, turned as its EXIF orientation says; null on failure.
     */
    public void decodeBitmap(final int width, final int height, final DecodeCallback callback) {
        decodeExecutor.execute(() -> {
            Bitmap bitmap = null;
            Point stored = getImageSize();
            InputStream in = openInputStream2();
            if (stored != null && in != null) {
                int orientation = getExifOrientation();
                int storedWidth = orientation == 6 || orientation == 8 ? height : width;
                int storedHeight = orientation == 6 || orientation == 8 ? width : height;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (stored.x / (options.inSampleSize * 2) >= storedWidth && stored.y / (options.inSampleSize * 2) >= storedHeight) {
                    options.inSampleSize *= 2;
                }
                try {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                    int rotation = orientation == 3 ? 180 : orientation == 6 ? 90 : orientation == 8 ? 270 : 0;
                    if (bitmap != null && rotation > 0) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                } catch (OutOfMemoryError e) {
                    Log.e("StreamableAsset", "Out of memory and unable to decode bitmap", e);
                    bitmap = null;
                }
            }
            closeStream(in, "Unable to close input stream used to decode the bitmap");
            ThumbnailLoader.deliverBitmap(callback, bitmap);
        });
    }

    public static void closeStream(InputStream in, String message) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException e) {
            Log.e("StreamableAsset", message, e);
        }
    }
}
