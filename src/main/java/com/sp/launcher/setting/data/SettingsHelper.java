package com.sp.launcher.setting.data;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sp.launcher.R;

import java.util.Arrays;

/**
 * The drawer settings as the drawer sorting page reads them: the slide orientation as its index in
 * pref_drawer_slide_orientation_values (0 horizontal, 1 vertical, 2 vertical with category, 3
 * list) and the sort mode of pref_apps_sort_new_second (0 A-Z, 1 most used, 2 install date, 3
 * custom). Unknown or unset values give 0.
 */
public final class SettingsHelper {
    private SettingsHelper() {
    }

    public static int getDrawerSlideOrientation(Context context) {
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_slide_orientation", "Horizontal");
        int index = Arrays.asList(context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)).indexOf(value);
        return Math.max(index, 0);
    }

    public static int getDrawerSortMode(Context context) {
        try {
            return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_apps_sort_new_second", "0"));
        } catch (NumberFormatException | ClassCastException e) {
            return 0;
        }
    }
}
