package com.sp.launcher.setting.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sp.notificationtoolbar.NotificationToolbarMoreActivity;
import com.welrovan.lib.theme.KKStoreTabHostActivity;

/**
 * Settings the notification toolbar and the theme store share: the toolbar's slots (tool names of
 * NotificationToolbarMoreActivity or flattened app components, ';'-separated, as
 * LauncherService.loadToolbarItems splits them), the theme in use and the folder themes are
 * installed to.
 */
public final class ToolbarSettings {
    public static final String KEY_TOOLBAR_ITEMS = "pref_notification_toolbar_items";
    public static final String DEFAULT_TOOLBAR_ITEMS = NotificationToolbarMoreActivity.TOOL_CLEAN + ";"
            + NotificationToolbarMoreActivity.TOOL_WIFI + ";" + NotificationToolbarMoreActivity.TOOL_DATA + ";"
            + NotificationToolbarMoreActivity.TOOL_TORCH + ";" + NotificationToolbarMoreActivity.TOOL_ALL_APPS;

    /** Where downloaded themes are unpacked. */
    public static String themeDir = KKStoreTabHostActivity.getThemePlayDir();

    private ToolbarSettings() {
    }

    public static String getToolbarItems(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_TOOLBAR_ITEMS, DEFAULT_TOOLBAR_ITEMS);
    }

    public static void setToolbarItems(Context context, String items) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_TOOLBAR_ITEMS, items).apply();
    }

    /** The package of the theme in use, as ThemeInstalledView stores it. */
    public static String getCurrentTheme(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_package_name", "com.sp.launcher.androidL");
    }
}
