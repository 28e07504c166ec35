package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sp.launcher.Launcher;

/**
 * Runs a gesture's action, numbered as AppChooserAdapter's quick actions (and LauncherUtils' gesture
 * defaults) number them, which is also the index into R.array.pref_guesture_action_entries: 0 none,
 * 1 expand the notification bar, 2 the system settings, 3 the launcher's settings, 4 the app drawer,
 * 5 the default page, 6 an app and 7 a shortcut (intentUri is their launch intent), 8 edit mode,
 * 9 the recent apps, 10 show or hide the status bar, 11 search, 12 voice search, 13 lock the
 * screen, 14 the hidden apps.
 */
public final class ActionUtils {
    public static final int NONE = 0;
    public static final int NOTIFICATIONS = 1;
    public static final int SYSTEM_SETTINGS = 2;
    public static final int SETTINGS = 3;
    public static final int APP_DRAWER = 4;
    public static final int DEFAULT_PAGE = 5;
    public static final int OPEN_APP = 6;
    public static final int SHORTCUT = 7;
    public static final int EDIT_MODE = 8;
    public static final int RECENTS = 9;
    public static final int TOGGLE_STATUS_BAR = 10;
    public static final int SEARCH = 11;
    public static final int VOICE = 12;
    public static final int LOCK_SCREEN = 13;
    public static final int HIDDEN_APPS = 14;

    private ActionUtils() {
    }

    /** The action number a stored field holds; 0 (none) for anything that is not a number. */
    public static int parseAction(String value) {
        if (TextUtils.isEmpty(value)) return NONE;
        try {
            int action = Integer.parseInt(value.trim());
            return action < NONE || action > HIDDEN_APPS ? NONE : action;
        } catch (NumberFormatException e) {
            return NONE;
        }
    }

    /**
     * Runs action for the gesture source (9: a swipe on a dock item, 0: a home-screen gesture).
     * title names the app of action 6 and intentUri the launch intent of actions 6 and 7. Returns
     * whether anything was done.
     */
    public static boolean runAction(int source, Launcher launcher, int action, String title, String intentUri) {
        if (launcher == null) return false;
        switch (action) {
            case NOTIFICATIONS:
                return expandStatusBar(launcher, "expandNotificationsPanel");
            case SYSTEM_SETTINGS:
                return launcher.startIntent(null, new Intent(android.provider.Settings.ACTION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
            case SETTINGS:
                launcher.openSettings();
                return true;
            case APP_DRAWER:
                launcher.showAppsView(true, true);
                return true;
            case DEFAULT_PAGE:
                launcher.workspace.snapToPage(launcher.workspace.getDefaultPage());
                return true;
            case EDIT_MODE:
                launcher.showOverviewPanel(true);
                return true;
            case RECENTS:
                return expandStatusBar(launcher, "toggleRecentApps");
            case TOGGLE_STATUS_BAR: {
                android.view.Window window = launcher.getWindow();
                int fullscreen = android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
                if ((window.getAttributes().flags & fullscreen) != 0) window.clearFlags(fullscreen);
                else window.addFlags(fullscreen);
                return true;
            }
            case SEARCH:
                launcher.prepareSearch();
                com.example.search.SearchActivity.launch(launcher, true);
                return true;
            case VOICE:
                launcher.onHotseatActionClick();
                return true;
            case HIDDEN_APPS:
                // Locked hidden apps ask for the pattern first; Launcher opens them on its result (1101).
                if (android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_common_lock_hidden_app", false)
                        && !TextUtils.isEmpty(LauncherUtils.getUnlockPattern(launcher))) {
                    com.sp.launcher.locker.UnlockPatternActivity.launch(launcher, null, null, 1101);
                } else {
                    com.sp.launcher.HideAppsShowActivity.launch(launcher, 1001);
                }
                return true;
            case OPEN_APP:
            case SHORTCUT:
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
