package unnamed;

/**
 * Joins a message prefix and the value it reports.
 */
public final class TextJoiner {
    /** prefix followed by value, e.g. "The tag for x is invalid. Received: " + tag. */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
