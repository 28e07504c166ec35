package unnamed;

/**
 * Told when a package that provides live wallpapers is added (1) or changed (2), through
 * PackageChangeCallback, and when the wallpaper itself changed (DispatchRunnable 21). After
 * isDestroyed is set, nothing more is passed on.
 */
public abstract class WallpaperChangeListener {
    public volatile boolean isDestroyed;

    public abstract void onWallpapersChanged(int change);

    /** The current wallpaper changed: handled as a change (2) while not destroyed. */
    public void onWallpaperChange() {
        if (!isDestroyed) {
            onWallpapersChanged(2);
        }
    }
}
