/*
 * Keeps the hosting activity's toolbar title in step with the fragment tagged SETTINGS_FRAGMENT by
 * reading that fragment's title each time the fragment back stack changes.
 */
package com.sp.launcher.setting.pref;

import android.app.FragmentManager;

import com.sp.launcher.setting.fragment.DrawerSettingsFragment;

final class CommonSecurityBackStackListener implements FragmentManager.OnBackStackChangedListener {
    final CommonSecurityAndPrivacyPrefActivity activity;

    CommonSecurityBackStackListener(CommonSecurityAndPrivacyPrefActivity activity) {
        this.activity = activity;
    }

    public void citrus() {}

    @Override
    public final void onBackStackChanged() {
        // This runs after every push or pop, so the title comes from whichever fragment is
        // registered under the tag at that moment.
        DrawerSettingsFragment fragment = (DrawerSettingsFragment) activity.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        if (activity.toolbar != null) {
            activity.toolbar.setTitle(fragment.getFragmentTitle());
        }
    }
}
