/*
 * Builds the drawer host style screen from settings_drawer_host_style. The slide orientation
 * summary shows the current orientation label, and its changes go to PreferenceChangeDispatcher.
 * The quick A-Z bar checkbox is enabled only when the stored apps-sort-new-second value is 0.
 */
package com.sp.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.CheckBoxPreference;

import com.sp.launcher.R;
import com.sp.launcher.setting.sub.IconListPreference;

import unnamed.LauncherUtils;
import unnamed.PreferenceChangeDispatcher;
import unnamed.ProfileListFragment;

public class DrawerStylePref extends ProfileListFragment {

    public CheckBoxPreference quickAZBarPref;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_drawer_host_style);

        // This lookup is not null-checked; the checkbox is only used when the fragment has an
        // activity.
        quickAZBarPref = (CheckBoxPreference) findPreference("pref_drawer_enable_quick_A_Z_bar");

        final IconListPreference drawerSlideOrientationPref = (IconListPreference) findPreference("pref_drawer_slide_orientation");
        if (drawerSlideOrientationPref != null) {
            final Context context = mContext;
            final String drawerSlideOrientation = LauncherUtils.getDrawerSlideOrientation(context);
            final String label = LauncherUtils.getDrawerSlideOrientationLabel(context, drawerSlideOrientation);
            drawerSlideOrientationPref.setSummary(label);
            // PreferenceChangeDispatcher code 2. The security screen uses code 0 of the same class for
            // its fingerprint entry.
            drawerSlideOrientationPref.setOnPreferenceChangeListener(new PreferenceChangeDispatcher(this, 2));
        }

        final Activity activity = getActivity();
        if (activity != null) {
            // Only the value 0 leaves the A-Z bar enabled; any other value disables it. The check
            // runs once, at creation, and is skipped when the fragment is detached.
            final int sortNewSecond = LauncherUtils.getAppsSortNewSecond(activity);
            quickAZBarPref.setEnabled(sortNewSecond == 0);
        }
    }
}
