package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the settings activity last resumed, so code outside it (dialogs, billing callbacks)
 * can reach the screen the user sees without keeping it alive.
 */
public final class ActivityResumeHelper {
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private ActivityResumeHelper() {
    }

    public static void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    /** The activity last resumed, or null once it is gone. */
    public static Activity getResumedActivity() {
        Activity activity = resumed.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }
}
