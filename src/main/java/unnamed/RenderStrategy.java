package unnamed;

/** How many of an icon pack's upon layers are drawn: all, a fixed count, or a random count in a range. */
public enum RenderStrategy {
    ALL,
    FIXED,
    RANDOM
}
