package unnamed;

import android.content.res.Resources;

/** Sizes of the system bars, from the framework's own dimensions. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The navigation bar's height in pixels, 0 where the device has none. */
    public static int getNavigationBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The status bar's height in pixels. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
