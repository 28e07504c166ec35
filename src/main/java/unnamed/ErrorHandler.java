package unnamed;

/**
 * Runtime failures of the data-binding mappers: a bound layout's root without its tag.
 */
public final class ErrorHandler {
    public static void fail(String message) {
        throw new RuntimeException(message);
    }
}
