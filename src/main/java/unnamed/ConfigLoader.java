package unnamed;

import android.util.Log;

/** Reports a download's progress to the listeners in ConfigRegistry (kind 9 of DispatchRunnable). */
public final class ConfigLoader {
    private static final String TAG = "ConfigLoader";
    /** How many progress steps were reported. */
    public static int loads;

    private ConfigLoader() {
    }

    public static void load() {
        loads++;
        Log.d(TAG, "progress step " + loads);
    }
}
