package unnamed;

import android.content.Context;

/**
 * Sets a random wallpaper picked from the server's URL list (DispatchTask.onWallpaperUrl); the
 * last URL used is remembered so the next change prefers another one.
 */
public final class WallpaperChanger {
    /** The URL set last, shared by every changer. */
    public static String lastWallpaperUrl;

    public final Context context;
    /** Set when the last picture could not be loaded. */
    public boolean loadFailed;

    public WallpaperChanger(Context context) {
        this.context = context.getApplicationContext();
    }
}
