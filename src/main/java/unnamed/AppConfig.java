package unnamed;

import android.content.Context;

/**
 * Switches of the overview button (TaskRunnable3 kinds 4 and 5). Nothing in the program sets them,
 * so the button opens the overview panel; reload is called after the settings open, and the code
 * says nothing of what it reloads.
 */
public final class AppConfig {
    /** Open the theme store instead of the overview panel. */
    public static boolean skipOverview;
    public static boolean forceThemeStore;

    private AppConfig() {
    }

    public static void reload(Context context) {
    }
}
