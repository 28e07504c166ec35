/*
 * Names seven fixed palette configurations, each built once when the enum initializes and read
 * through the scheme field.
 */
package unnamed;

/**
 * Each constant wraps one PaletteSpec built from five BillingHandler arguments. Position is
 * significant, so keep the same order across all constants.
 */
public enum ColorVariant {
    /**
     * Every BillingHandler here takes a first object, the number 3, a third object (a ValueRule
     * except in the first handler of VIBRANT and CONTENT, which take a ProfileCache) and false.
     * SPRITZ uses UrlCodec(10) first objects throughout, with ValueRule values from 2 to 16.
     */
    SPRITZ(new PaletteSpec(new BillingHandler(new UrlCodec(10), 3, new ValueRule(12.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(8.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(16.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(2.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(2.0d, 0), false))),
    TONAL_SPOT(new PaletteSpec(new BillingHandler(new UrlCodec(10), 3, new ValueRule(36.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(16.0d, 0), false), new BillingHandler(new ValueRule(60.0d, 2), 3, new ValueRule(24.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(4.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(8.0d, 0), false))),
    /**
     * VIBRANT and EXPRESSIVE swap some first objects for AngleKeyframes with arguments 1 to 4.
     */
    VIBRANT(new PaletteSpec(new BillingHandler(new UrlCodec(10), 3, new ProfileCache(5), false), new BillingHandler(new AngleKeyframes(3), 3, new ValueRule(24.0d, 0), false), new BillingHandler(new AngleKeyframes(4), 3, new ValueRule(32.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(10.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(12.0d, 0), false))),
    EXPRESSIVE(new PaletteSpec(new BillingHandler(new ValueRule(240.0d, 2), 3, new ValueRule(40.0d, 0), false), new BillingHandler(new AngleKeyframes(1), 3, new ValueRule(24.0d, 0), false), new BillingHandler(new AngleKeyframes(2), 3, new ValueRule(32.0d, 0), false), new BillingHandler(new ValueRule(15.0d, 2), 3, new ValueRule(8.0d, 0), false), new BillingHandler(new ValueRule(15.0d, 2), 3, new ValueRule(12.0d, 0), false))),
    /**
     * RAINBOW gives its last two handlers a ValueRule of 0.0; FRUIT_SALAD is the only constant
     * whose first two handlers start with UrlCodec(11).
     */
    RAINBOW(new PaletteSpec(new BillingHandler(new UrlCodec(10), 3, new ValueRule(48.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(16.0d, 0), false), new BillingHandler(new ValueRule(60.0d, 2), 3, new ValueRule(24.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(0.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(0.0d, 0), false))),
    FRUIT_SALAD(new PaletteSpec(new BillingHandler(new UrlCodec(11), 3, new ValueRule(48.0d, 0), false), new BillingHandler(new UrlCodec(11), 3, new ValueRule(36.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(36.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(10.0d, 0), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(16.0d, 0), false))),
    /**
     * CONTENT alone builds its last four third-slot ValueRules with second argument 1 and
     * fractional values below 1, where the other constants use 0 there with whole numbers.
     */
    CONTENT(new PaletteSpec(new BillingHandler(new UrlCodec(10), 3, new ProfileCache(6), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(0.33d, 1), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(0.66d, 1), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(0.0833d, 1), false), new BillingHandler(new UrlCodec(10), 3, new ValueRule(0.1666d, 1), false)));

    public final PaletteSpec scheme;

    ColorVariant(PaletteSpec spec) {
        this.scheme = spec;
    }
}
