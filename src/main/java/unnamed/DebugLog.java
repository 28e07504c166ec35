package unnamed;

import android.util.Log;

/**
 * The program's debug log. delegates are the planted loggers (none in this build); delegate and
 * logger hold the tag of the calling thread; INSTANCE/instance log under a tag to logcat.
 */
public final class DebugLog {
    public static final String TAG = "DebugLog";
    public static ActivityDelegate[] delegates = new ActivityDelegate[0];
    public static final ActivityDelegate delegate = new ActivityDelegate(0);
    public static final ActivityDelegate logger = delegate;
    public static final DebugLog INSTANCE = new DebugLog();
    public static final DebugLog instance = INSTANCE;

    public String currentTag = TAG;

    /** Sets the tag the next message is logged under. */
    public void log(String tag) {
        currentTag = tag;
    }

    /** Logs a value under the tag set last. */
    public void debug(Object value) {
        Log.d(currentTag, String.valueOf(value));
    }

    public void tag(String tag) {
        currentTag = tag;
        delegate.setTag(tag);
    }

    public void report(String tag) {
        currentTag = tag;
        Log.w(tag, "report");
    }

    public static void flushLog() {
        Log.d(TAG, "flush");
    }

    public static void logError() {
        Log.e(TAG, "error");
    }

    public static void logFailure() {
        Log.w(TAG, "failure");
    }

    public static void logFallback() {
        Log.i(TAG, "fallback");
    }

    public static void logWarning(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        Log.w(TAG, builder.toString());
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
}
