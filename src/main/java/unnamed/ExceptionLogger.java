package unnamed;

import android.util.Log;

/**
 * The provider of LauncherAppState's single instance (what DispatchHolder's global-instance mode
 * holds), and the log of the errors met while making it.
 */
public final class ExceptionLogger {
    private static final String TAG = "Launcher";

    public static void logException(Throwable e) {
        Log.e(TAG, "Can't create the instance", e);
    }

    public static void logError(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    /** A stream used after it was closed. */
    public static void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
