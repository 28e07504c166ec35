package unnamed;

/**
 * Holds the process-wide cache the application makes at start.
 */
public final class CacheHolder {
    public static LauncherCache mainCache;

    private CacheHolder() {
    }
}
