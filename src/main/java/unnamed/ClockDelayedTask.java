package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.gardera.launcher.CheckLongPressHelper;
import com.gardera.launcher.blur.BlurWallpaperProvider;

/**
 * A task posted or run later, by kind:
 * 3: BlurWallpaperProvider's blur job: blurs the new wallpaper (the bitmap handed over as
 *    cachedBitmap, else the current wallpaper) into wallpaperBitmap and tells the listeners on the
 *    provider's handler;
 * 11: CheckLongPressHelper's pending long-press check;
 * 27: IconPackConfigActivity's failed pack list: the progress goes and a network-error toast shows.
 * Other kinds are their owners' and are not known here.
 */
public final class ClockDelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public ClockDelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                BlurWallpaperProvider provider = (BlurWallpaperProvider) target;
                Bitmap source = provider.cachedBitmap;
                if (source == null) {
                    source = currentWallpaper(provider);
                }
                if (source == null) {
                    return;
                }
                Bitmap blurred = provider.blur(source);
                if (blurred != null) {
                    provider.wallpaperBitmap = blurred;
                }
                if (provider.handler != null) {
                    provider.handler.post(provider.notifyListeners);
                }
                return;
            }
            case 11:
                ((CheckLongPressHelper) target).performLongPressCheck();
                return;
            case 27: {
                com.solririo.iconpack.activity.IconPackConfigActivity activity = (com.solririo.iconpack.activity.IconPackConfigActivity) target;
                activity.getBinding().progressView.setVisibility(android.view.View.GONE);
                android.widget.Toast.makeText(activity, com.sp.launcher.R.string.network_error, android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                throw new IllegalStateException("ClockDelayedTask kind " + kind);
        }
    }

    /** The system wallpaper as a bitmap, or null when it can't be read (live wallpaper, no permission). */
    static Bitmap currentWallpaper(BlurWallpaperProvider provider) {
        try {
            Drawable drawable = provider.wallpaperManager.getDrawable();
            if (drawable == null) {
                return null;
            }
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }
}
