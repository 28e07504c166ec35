package unnamed;

public final class DelegatingSource implements ContextKey {
    public final CastFunction castFunction;
    public final ContextKey rootKey;

    public DelegatingSource(ContextKey baseKey, CastFunction castFunction) {
        // Throws on a null base key.
        baseKey.getClass();
        this.castFunction = castFunction;
        // Nested keys all point at the outermost base key
        this.rootKey = baseKey instanceof DelegatingSource ? ((DelegatingSource) baseKey).rootKey : baseKey;
    }
}
