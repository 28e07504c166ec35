package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.android.wallpaper.model.WallpaperInfo;

/**
 * Sets a decoded wallpaper bitmap (BackgroundTask kind 5, which nothing constructs). The code says
 * no more of it than its constructor and execute, so the background step does nothing.
 */
public final class SetWallpaperTask extends AsyncTask<Void, Void, Void> {
    public final PrefsHelper prefsHelper;
    public final WallpaperInfo wallpaper;
    public final Bitmap bitmap;
    public final int destination;
    public final Object listener;

    public SetWallpaperTask(PrefsHelper prefsHelper, WallpaperInfo wallpaper, Bitmap bitmap, int destination, Object listener) {
        this.prefsHelper = prefsHelper;
        this.wallpaper = wallpaper;
        this.bitmap = bitmap;
        this.destination = destination;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}
