/*
 * Saves a bitmap as a JPEG at quality 80 in the app's private image directory; compressing and
 * writing block whichever thread runs it. Modes 0 and 1 write the file named blur, any other mode
 * writes wallpaper_cache, and each run overwrites that file. Every Throwable is swallowed, so
 * callers get no signal when a write fails, and a partly written file may remain.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public final class WallpaperCacheWriter implements Runnable {
    public final int mode;
    public final Context context;
    public final Bitmap bitmap;

    public WallpaperCacheWriter(Context context, Bitmap bitmap, int n) {
        this.mode = n;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        FileOutputStream fos = null;
        Bitmap bitmap = this.bitmap;
        Context context = this.context;
        switch (mode) {
            case 0:
                {
                    try {
                        // getDir creates the image directory when it is missing, so the first
                        // write needs no separate directory creation.
                        final File blurFile = new File(new ContextWrapper(context).getDir("image", Context.MODE_PRIVATE), "blur");
                        fos = new FileOutputStream(blurFile);
                        // compress writes the whole encoded image into the stream before it is
                        // closed.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                        fos.close();
                        bitmap.toString();
                    } catch (Throwable t) {
                        // ignored
                    }
                    // After a failure the stream is closed here; after success this second close
                    // on FileOutputStream is a no-op.
                    if (fos != null) {
                        try { fos.close(); } catch (Exception ignore) {}
                    }
                    break;
                }
            case 1:
                try {
                    final File blurFile = new File(new ContextWrapper(context).getDir("image", Context.MODE_PRIVATE), "blur");
                    fos = new FileOutputStream(blurFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.close();
                } catch (Throwable t) {
                    // ignored
                }
                if (fos != null) {
                    try { fos.close(); } catch (Exception ignored) {}
                }
                return;
            default:
                try {
                    // This mode uses its own file name, so it never replaces the blur image.
                    final File cacheFile = new File(new ContextWrapper(context).getDir("image", Context.MODE_PRIVATE), "wallpaper_cache");
                    fos = new FileOutputStream(cacheFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.close();
                } catch (Throwable t) {
                    // ignored
                }
                if (fos != null) {
                    try { fos.close(); } catch (Exception ignored) {}
                }
                return;
        }
    }
}
