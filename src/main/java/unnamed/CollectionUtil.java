package unnamed;

import android.content.Context;

import java.util.Locale;

/** Small helpers for collections and the user's locale. */
public final class CollectionUtil {
    /** The application's context, kept by init when the application starts. */
    public static Context appContext;

    private CollectionUtil() {
    }

    /** Keeps the application's context (never an activity's) for the helpers that need one. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The country of the user's locale ("US"), or "" when it has none. */
    public static String getCountryCode() {
        String country = Locale.getDefault().getCountry();
        return country == null ? "" : country;
    }

    /** The initial capacity of a hash map meant to hold this many entries. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
