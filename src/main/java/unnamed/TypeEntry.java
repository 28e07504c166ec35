package unnamed;

/** A registered conversion: inputs assignable to supertype give matchType. */
public final class TypeEntry {
    public final Class supertype;
    public final Class matchType;

    public TypeEntry(Class supertype, Class matchType) {
        this.supertype = supertype;
        this.matchType = matchType;
    }
}
