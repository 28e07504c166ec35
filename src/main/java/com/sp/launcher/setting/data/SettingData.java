package com.sp.launcher.setting.data;

import android.content.Context;

/**
 * The drawer style page's reads (DrawerStylePreference): the slide orientation index and the drawer
 * sort style, the same settings SettingsHelper reads.
 */
public final class SettingData {
    private SettingData() {
    }

    public static int getDrawerSlideOrientation(Context context) {
        return SettingsHelper.getDrawerSlideOrientation(context);
    }

    public static int getDrawerStyle(Context context) {
        return SettingsHelper.getDrawerSortMode(context);
    }
}
