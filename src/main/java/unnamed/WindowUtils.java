package unnamed;

import android.graphics.Color;
import android.view.Window;

/**
 * Window setup of the edge-to-edge setting screens: transparent status and navigation bars that
 * the screen's content draws behind.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void setupStatusBar(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setupNavigationBar(Window window) {
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
