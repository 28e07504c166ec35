package unnamed;

import com.sp.launcher.R;

/**
 * The wallpaper cards of the edit mode's wallpaper page, entry i of each array making one card:
 * its picture, its title and what a tap does (EditModePagedView.onClick): 48 the launcher's
 * wallpaper picker, 49 the system's wallpaper choosers, 50 a plain color.
 */
public final class WallpaperData {
    public static final int[] resIds = {
            R.drawable.wallpaper_internal_thumbnail_1,
            R.drawable.wallpaper_internal_thumbnail_2,
            R.drawable.wallpaper_internal_thumbnail_3,
    };
    public static final String[] titles = {"Wallpapers", "Gallery", "Color"};
    public static final int[] types = {48, 49, 50};

    private WallpaperData() {
    }
}
