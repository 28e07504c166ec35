package com.sp.launcher.setting.fragment;

import android.preference.Preference;

/**
 * The drawer style page's sort mode: the quick A-Z bar only works with A-Z order (mode 0), so it
 * is enabled only for that. The mode is stored.
 */
public final class DrawerSortChangeListener implements Preference.OnPreferenceChangeListener {
    private final BasePreferenceFragment fragment;

    public DrawerSortChangeListener(BasePreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        int mode;
        try {
            mode = Integer.parseInt((String) newValue);
        } catch (NumberFormatException e) {
            return false;
        }
        Preference quickAZBar = fragment.findPreference("pref_drawer_enable_quick_A_Z_bar");
        if (quickAZBar != null) {
            quickAZBar.setEnabled(mode == 0);
        }
        return true;
    }
}
