package unnamed;

import android.content.Context;

/**
 * Switches of the overview button (TargetActionRunnable kinds 4 and 5). Kind 4 is posted by the overview's
 * own Themes button (LauncherClickListener action 2), which opens the store; reload is called after
 * the settings open, and the code says nothing of what it reloads.
 */
public final class AppConfig {
    /** Open the theme store instead of the overview panel. */
    public static boolean skipOverview;
    public static boolean forceThemeStore = true;

    private AppConfig() {
    }

    public static void reload(Context context) {
    }
}
