package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The wallpaper picker's own settings, in the "wallpaper" preferences file. */
public final class WallpaperPreferences {
    public final SharedPreferences prefs;

    public WallpaperPreferences(Context context) {
        this.prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    }
}
