package unnamed;

public abstract class AppConstants {
    public static final Constants2 DEFAULT_VALUE = Constants2.DEFAULT;

    static {
        // Reads DefaultsBase.DEFAULT_INDEX when this class initialises; the value is discarded.
        int i = DefaultsBase.DEFAULT_INDEX;
    }
}
