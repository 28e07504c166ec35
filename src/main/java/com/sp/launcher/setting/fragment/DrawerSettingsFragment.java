package com.sp.launcher.setting.fragment;

import unnamed.SettingsPreferenceFragment;

/**
 * Base of the drawer sorting screens' pages (DrawerSortingPrefActivity): a settings page whose
 * title the activity puts on its toolbar when the back stack changes.
 */
public class DrawerSettingsFragment extends SettingsPreferenceFragment {

    public DrawerSettingsFragment() {
    }

    /** The page's title: the title it was opened with, else the application's name. */
    public String getFragmentTitle() {
        return getTitle();
    }
}
