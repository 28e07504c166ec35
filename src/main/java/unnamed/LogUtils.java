package unnamed;

import android.util.Log;

/**
 * Logs the program's warnings and errors; a few of its checks throw. The wallpaper preview hands
 * an instance to PreviewController as the listener it has no use for.
 */
public final class LogUtils {
    private static final String TAG = "Launcher";

    public LogUtils() {
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logWarning(String prefix, Object subject, String suffix) {
        Log.w(TAG, prefix + subject + suffix);
    }

    public static void report(String prefix, Object subject, String suffix) {
        Log.e(TAG, prefix + subject + suffix);
    }

    public static void logUnknown() {
        Log.w(TAG, "unknown value");
    }

    /** A when/switch over all the values of a type fell through. */
    public static void noWhenBranchMatched() {
        throw new IllegalStateException("No branch matched");
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
