package unnamed;

/**
 * Throws the argument errors the calendars and tasks report.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
