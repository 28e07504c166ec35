package unnamed;

public abstract class DefaultsBase extends DefaultsRoot {

    /**
     * Set in a static initializer, so it is not a compile-time constant and is not inlined into
     * callers.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
