package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The home screen's wallpaper colour, for the widgets and the search button that tint themselves
 * by it: wallpaperColor holds the wallpaper's primary colour (ARGB), and update reads it again
 * (the launcher calls it when the wallpaper changes). Without wallpaper colours (before API 27, or
 * none known) it holds white.
 */
public class WallpaperColorViewModel extends ViewModel {
    public final MutableLiveData<Integer> wallpaperColor = new MutableLiveData<>(Color.WHITE);

    public void update(Context context) {
        int color = Color.WHITE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                WallpaperColors colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
                if (colors != null) {
                    color = colors.getPrimaryColor().toArgb();
                }
            } catch (RuntimeException e) {
                // No wallpaper service: keep white.
            }
        }
        wallpaperColor.setValue(color);
    }
}
