package unnamed;

public final class DefaultInstance extends MiscHelpers {
    /**
     * Single shared instance, created when the class is first loaded.
     */
    public static final DefaultInstance instance = new DefaultInstance();
}
