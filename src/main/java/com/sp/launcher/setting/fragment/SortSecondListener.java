package com.sp.launcher.setting.fragment;

import android.preference.Preference;

/**
 * The drawer sorting page's sort mode: the quick A-Z bar only works with A-Z order (mode 0), so it
 * is enabled only for that. The mode is stored.
 */
public final class SortSecondListener implements Preference.OnPreferenceChangeListener {
    private final DrawerSortPreference fragment;

    public SortSecondListener(DrawerSortPreference fragment) {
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
        fragment.sortMode = mode;
        if (fragment.quickAzBarPreference != null) {
            fragment.quickAzBarPreference.setEnabled(mode == 0);
        }
        return true;
    }
}
