package com.sp.launcher.setting.preferences;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The badge settings NotificationAccessService reads: the desktop's "show notification" switch and
 * the ';'-separated list of apps whose icons carry a count (written by MoreAppsCountActivity).
 */
public final class BadgeSettings {

    private BadgeSettings() {
    }

    public static boolean isNotificationIconEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_show_notification", false);
    }

    public static String getBadgePackages(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_show_badge_app", "");
    }
}
