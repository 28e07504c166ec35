package unnamed;

/** Constants of the theme store. */
public final class ThemeConstants {
    /** The store's configuration version (0: the first). */
    public static int value;

    private ThemeConstants() {
    }
}
