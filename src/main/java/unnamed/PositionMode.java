package unnamed;

/** Where an upon layer sits: over the whole icon, in one fixed corner, or in a random allowed corner. */
public enum PositionMode {
    FULL,
    FIXED_CORNER,
    RANDOM_CORNER
}
