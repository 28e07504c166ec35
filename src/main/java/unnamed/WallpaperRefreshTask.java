package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.sp.launcher.views.LocalWallpaperBlurView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of LocalWallpaperBlurView.refreshWallpaper: reads the system wallpaper again and
 * hands it to the view (null when it can't be read, which clears the image).
 */
public final class WallpaperRefreshTask implements Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final LocalWallpaperBlurView view;

    public WallpaperRefreshTask(LocalWallpaperBlurView view, kotlin.coroutines.Continuation<?> continuation) {
        this.view = view;
    }

    @Override
    public Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Bitmap bitmap = null;
        try {
            Drawable drawable = WallpaperManager.getInstance(view.getContext()).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        } catch (RuntimeException e) {
            // No permission to read the wallpaper (or no wallpaper service): nothing to show.
        }
        view.setWallpaperBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
