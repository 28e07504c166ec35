package unnamed;

/**
 * Argument failures of the data-binding mappers: a root tag that names another layout.
 */
public final class ArgumentChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
