/*
 * Retitles SettingsActivity's toolbar when the fragment back stack changes, using the fragment
 * found under the activity's fragmentTag field.
 */
package com.sp.launcher.setting.pref;

import android.app.FragmentManager;

import com.sp.launcher.setting.fragment.DrawerSettingsFragment;

final class SettingsBackStackListener implements FragmentManager.OnBackStackChangedListener {
    final SettingsActivity activity;

    SettingsBackStackListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void citrus() {}

    @Override
    public final void onBackStackChanged() {
        DrawerSettingsFragment settingsFragment = (DrawerSettingsFragment) activity.getFragmentManager().findFragmentByTag(activity.fragmentTag);
        // When no fragment carries that tag, the current title is left unchanged.
        if (settingsFragment != null) {
            activity.setToolbarTitle(settingsFragment.getFragmentTitle());
        }
    }
}
