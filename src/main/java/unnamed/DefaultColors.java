package unnamed;

/** The color used when no wallpaper color can be found. */
public final class DefaultColors {
    /** Opaque blue grey (#FF607D8B). */
    public static final int DEFAULT_COLOR = 0xFF607D8B;

    private DefaultColors() {
    }

    public static int defaultColor() {
        return DEFAULT_COLOR;
    }
}
