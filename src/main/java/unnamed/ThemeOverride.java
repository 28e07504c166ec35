package unnamed;

/** A palette that, while enabled, stands for the widget theme's own (the dark one at night). */
public final class ThemeOverride {
    public final boolean enabled;
    public final ColorPalette palette;

    public ThemeOverride(boolean enabled, ColorPalette palette) {
        this.enabled = enabled;
        this.palette = palette;
    }
}
