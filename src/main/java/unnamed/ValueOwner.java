package unnamed;

/**
 * Owns cached values that a ValueHolder pairs with a ValueScope.
 */
public interface ValueOwner {
}
