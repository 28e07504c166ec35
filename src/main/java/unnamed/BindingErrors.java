package unnamed;

import android.util.Log;

/** Reports errors of the program's checks: to the log, or as the exception the caller asked for. */
public final class BindingErrors {
    private static final String TAG = "Launcher";

    private BindingErrors() {
    }

    /** A state the program should not reach: logged, and the caller goes on. */
    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    public static void reportFailure(String message, Object subject, Throwable e) {
        Log.e(TAG, message + subject, e);
    }

    public static void logUnexpectedStage(Object stage, String message) {
        Log.e(TAG, message + stage);
    }

    public static void fail(String message) {
        throw new RuntimeException(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void raise(String message) {
        throw new RuntimeException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
