package unnamed;

/**
 * Ad logging switches: packageInAssets is true when the bundled asset names this package, which
 * the application checks at start.
 */
public final class AdLogger {
    public static boolean packageInAssets;

    private AdLogger() {
    }
}
