package unnamed;

/**
 * How a colour variant builds the five tonal palettes of a colour scheme from a seed colour: three
 * accents and two neutrals, each a hue rule and a chroma rule.
 */
public final class PaletteSpec {
    public final BillingHandler accent1;
    public final BillingHandler accent2;
    public final BillingHandler accent3;
    public final BillingHandler neutral1;
    public final BillingHandler neutral2;

    public PaletteSpec(BillingHandler accent1, BillingHandler accent2, BillingHandler accent3,
                       BillingHandler neutral1, BillingHandler neutral2) {
        this.accent1 = accent1;
        this.accent2 = accent2;
        this.accent3 = accent3;
        this.neutral1 = neutral1;
        this.neutral2 = neutral2;
    }
}
