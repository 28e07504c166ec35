package unnamed;

/**
 * Build-time switches of the launcher's look: flags is read by SettingsActivity before it picks
 * the screen orientation (no flag is set in this build), liquidGlassEnabled turns on the liquid
 * glass backgrounds of the sidebar and the weather widget.
 */
public final class LauncherConfig {
    public static int flags = 0;
    public static boolean liquidGlassEnabled = true;

    private LauncherConfig() {
    }
}
