package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sp.launcher.Launcher;

/**
 * Runs a gesture's action, numbered as R.array.pref_guesture_action_entries lists them: 0 none,
 * 1 open the app drawer, 2 the notification bar, 3 search, 4 the launcher's settings, 5 the
 * recent apps, 6 open the app whose intent URI is given, 7 lock the screen.
 */
public final class ActionUtils {
    public static final int NONE = 0;
    public static final int APP_DRAWER = 1;
    public static final int NOTIFICATIONS = 2;
    public static final int SEARCH = 3;
    public static final int SETTINGS = 4;
    public static final int RECENTS = 5;
    public static final int OPEN_APP = 6;
    public static final int LOCK_SCREEN = 7;

    private ActionUtils() {
    }

    /** The action number a stored field holds; 0 (none) for anything that is not a number. */
    public static int parseAction(String value) {
        if (TextUtils.isEmpty(value)) return NONE;
        try {
            int action = Integer.parseInt(value.trim());
            return action < NONE || action > LOCK_SCREEN ? NONE : action;
        } catch (NumberFormatException e) {
            return NONE;
        }
    }

    /**
     * Runs action for the gesture source (9: a swipe on a dock item). title names the app of
     * action 6 and intentUri its launch intent. Returns whether anything was started.
     */
    public static boolean runAction(int source, Launcher launcher, int action, String title, String intentUri) {
        if (launcher == null) return false;
        switch (action) {
            case APP_DRAWER:
                launcher.showAppsView(true, true);
                return true;
            case NOTIFICATIONS:
                return expandStatusBar(launcher, "expandNotificationsPanel");
            case SEARCH:
                return launcher.startIntent(null, new Intent(Intent.ACTION_WEB_SEARCH)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
            case SETTINGS:
                return launcher.startIntent(null, new Intent()
                        .setClassName(launcher, "com.sp.launcher.setting.pref.SettingsActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
            case RECENTS:
                return expandStatusBar(launcher, "toggleRecentApps");
            case OPEN_APP:
                if (TextUtils.isEmpty(intentUri) || "null_string".equals(intentUri)) return false;
                try {
                    Intent intent = Intent.parseUri(intentUri, 0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    return launcher.startIntent(null, intent, null);
                } catch (Exception e) {
                    return false;
                }
            case LOCK_SCREEN:
                DevicePolicyManager dpm = (DevicePolicyManager) launcher.getSystemService(Context.DEVICE_POLICY_SERVICE);
                if (dpm == null) return false;
                for (ComponentName admin : dpm.getActiveAdmins() == null
                        ? java.util.Collections.<ComponentName>emptyList() : dpm.getActiveAdmins()) {
                    if (launcher.getPackageName().equals(admin.getPackageName())) {
                        dpm.lockNow();
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    /** Calls a method of the status bar service by name; false when the system refuses. */
    public static boolean expandStatusBar(Context context, String method) {
        try {
            Object service = context.getSystemService("statusbar");
            if (service == null) return false;
            service.getClass().getMethod(method).invoke(service);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
