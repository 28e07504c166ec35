package unnamed;

import java.util.List;

/**
 * The colour scheme a seed colour gives in a colour variant: five tonal palettes of 12 ARGB
 * colours each (tones 99, 95, then 90 down to 0), for the light or the dark theme.
 */
public final class DynamicColorScheme {
    /** The seed used when the colour is 0 or, outside CONTENT, too grey (chroma under 5). */
    public static final int FALLBACK_SEED = -14979341;

    public final int seedColor;
    public final boolean darkTheme;
    public final ColorVariant style;
    public final List<Integer> accent1;
    public final List<Integer> accent2;
    public final List<Integer> accent3;
    public final List<Integer> neutral1;
    public final List<Integer> neutral2;

    public DynamicColorScheme(int color, boolean darkTheme, ColorVariant style) {
        Cam16Color cam = Cam16Color.fromInt(color);
        this.seedColor = color == 0 || (style != ColorVariant.CONTENT && cam.chroma < 5.0f) ? FALLBACK_SEED : color;
        this.darkTheme = darkTheme;
        this.style = style;
        Cam16Color seed = Cam16Color.fromInt(seedColor);
        PaletteSpec spec = style.scheme;
        this.accent1 = spec.accent1.computeLevels(seed);
        this.accent2 = spec.accent2.computeLevels(seed);
        this.accent3 = spec.accent3.computeLevels(seed);
        this.neutral1 = spec.neutral1.computeLevels(seed);
        this.neutral2 = spec.neutral2.computeLevels(seed);
    }
}
