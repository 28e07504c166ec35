package unnamed;

import android.util.Log;

import java.util.Arrays;

/**
 * The program's tagged debug log: tag(...) picks the tag for the next lines, the log methods write
 * what they are given (most call sites pass nothing but mark that a step ran).
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private static volatile String currentTag = "Launcher";

    private Logger() {
    }

    /** Sets the tag of the following log lines. */
    public Logger tag(String tag) {
        if (tag != null) currentTag = tag;
        return this;
    }

    public static void log(Object... values) {
        write(Log.DEBUG, values);
    }

    public static void logValue(Object value) {
        write(Log.DEBUG, value);
    }

    public static void logInfo(Object... values) {
        write(Log.INFO, values);
    }

    public static void logWarning(Object... values) {
        write(Log.WARN, values);
    }

    public static void logError(Object... values) {
        write(Log.ERROR, values);
    }

    private static void write(int priority, Object... values) {
        String tag = currentTag;
        if (Log.isLoggable(tag, priority)) {
            Log.println(priority, tag, values.length == 0 ? "-" : Arrays.deepToString(values));
        }
    }
}
