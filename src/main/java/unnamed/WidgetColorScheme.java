package unnamed;

/** The colours a launcher widget draws with, by role (ARGB). */
public final class WidgetColorScheme {
    public final Integer surface;
    public final Integer onSurface;
    public final Integer primary;
    public final Integer onPrimary;
    public final Integer secondary;
    public final Integer secondary1;

    public WidgetColorScheme(Integer surface, Integer onSurface, Integer primary, Integer onPrimary,
                             Integer secondary, Integer secondary1) {
        this.surface = surface;
        this.onSurface = onSurface;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.secondary1 = secondary1;
    }

    @Override
    public String toString() {
        return "WidgetColorScheme(surface=" + hex(surface) + ", onSurface=" + hex(onSurface)
                + ", primary=" + hex(primary) + ", onPrimary=" + hex(onPrimary)
                + ", secondary=" + hex(secondary) + ", secondary1=" + hex(secondary1) + ")";
    }

    private static String hex(Integer color) {
        return color == null ? "null" : String.format("#%08X", color);
    }
}
