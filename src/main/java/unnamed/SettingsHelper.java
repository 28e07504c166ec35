package unnamed;

import android.content.Context;

/**
 * Told when the settings screen is opened from the home screen (TargetActionRunnable kind 5); the code
 * says nothing of what it does then.
 */
public final class SettingsHelper {
    private SettingsHelper() {
    }

    public static void onSettingsOpened(Context context) {
    }
}
