package unnamed;

/**
 * A scope of cached values: a weak one (no arguments), or a strong one holding up to maxSize bytes
 * in front of a weak one.
 */
public final class ValueScope implements ValueOwner {
    public final long maxSize;
    public final ValueScope weakScope;

    public ValueScope() {
        this(0L, null);
    }

    public ValueScope(long maxSize, ValueScope weakScope) {
        this.maxSize = maxSize;
        this.weakScope = weakScope;
    }
}
