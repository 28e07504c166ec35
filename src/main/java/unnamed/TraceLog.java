package unnamed;

import android.util.Log;

/**
 * The launcher's trace log: tag() names the caller for the next lines; d() and w() write a debug
 * or warning line with the given values to the Android log under that tag.
 */
public final class TraceLog {
    private static volatile String currentTag = "Launcher";

    public TraceLog tag(String tag) {
        currentTag = tag;
        return this;
    }

    public static void d(Object... values) {
        Log.d(currentTag, join(values));
    }

    public static void w(Object... values) {
        Log.w(currentTag, join(values));
    }

    private static String join(Object[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; values != null && i < values.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }
}
