/*
 * Wraps WallpaperManager so that setting the system wallpaper also updates the launcher's cached
 * copy and its blurred version. For the system flag, the cache writer and blur task run inline
 * when called off the main thread, and are moved off it when called from it. The wallpaper is then
 * set through the wrapped manager. File descriptor and id lookups pass straight through.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.gardera.launcher.blur.BlurWallpaperProvider;

import java.io.IOException;
import java.io.InputStream;

public final class WallpaperManagerCompat extends ControllerHost {
    public Context context;
    public WallpaperManagerCompat(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final int setWallpaperBitmap(Bitmap bitmap, int which, boolean allowBackup) throws IOException {
        Context context = this.context;
        // Only requests that include FLAG_SYSTEM update the caches; a lock-screen-only request
        // goes straight to the manager.
        if ((which & WallpaperManager.FLAG_SYSTEM) == WallpaperManager.FLAG_SYSTEM) {
            WallpaperCacheWriter wallpaperCacheWriter = new WallpaperCacheWriter(context, bitmap, 2);
            // On the main thread the cache write runs on a new thread so the caller is not
            // blocked.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                new Thread(wallpaperCacheWriter).start();
            } else {
                wallpaperCacheWriter.run();
            }

            BlurWallpaperProvider blurProvider = BlurWallpaperProvider.getInstance(context);
            // The blur provider gets the new bitmap before its blur task runs, so the task works
            // on this wallpaper.
            blurProvider.cachedBitmap = bitmap;
            Thread currentThread = Thread.currentThread();
            Thread mainThread = Looper.getMainLooper().getThread();
            ClockDelayedTask blurTask = blurProvider.blurTask;
            if (currentThread != mainThread) {
                blurTask.run();
            } else {
                // From the main thread the blur task is handed to TaskRunner2 instead of running
                // inline.
                TaskRunner2.execute(blurTask);
            }
        }
        // Returns the id from setBitmap, with no crop rectangle.
        return ((WallpaperManager) this.target).setBitmap(bitmap, null, allowBackup, which);
    }

    @Override
    public final int setWallpaperStream(InputStream inputStream, boolean allowBackup, int which) throws IOException {
        Context context = this.context;
        if ((which & WallpaperManager.FLAG_SYSTEM) == WallpaperManager.FLAG_SYSTEM) {
            final UiTaskRunnable runnable = new UiTaskRunnable(23, context, inputStream);
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                new Thread(runnable).start();
            } else {
                runnable.run();
            }
            // The stream is read here to get the blur bitmap, so reset() below is needed before
            // the manager can read it.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            BlurWallpaperProvider blurProvider = BlurWallpaperProvider.getInstance(context);
            blurProvider.cachedBitmap = bitmap;
            Thread currentThread = Thread.currentThread();
            Thread mainThread = Looper.getMainLooper().getThread();
            ClockDelayedTask blurTask = blurProvider.blurTask;
            if (currentThread != mainThread) {
                blurTask.run();
            } else {
                TaskRunner2.execute(blurTask);
            }
            // reset() returns to the last mark, so the stream must support mark/reset or an
            // IOException is thrown.
            inputStream.reset();
        }
        return ((WallpaperManager) this.target).setStream(inputStream, null, allowBackup, which);
    }

    @Override
    public final ParcelFileDescriptor openFileDescriptor(int i) {
        try {
            return ((WallpaperManager) this.target).getWallpaperFile(i);
        } catch (Exception e) {
            // Failures are logged and reported to the caller as null.
            Log.e("WallpaperMgrCompatVN", "Exception on getWallpaperFile", e);
            return null;
        }
    }

    @Override
    public final int findIndex(int i) {
        // Passes the flag straight to getWallpaperId and returns its result.
        return ((WallpaperManager) this.target).getWallpaperId(i);
    }
}
