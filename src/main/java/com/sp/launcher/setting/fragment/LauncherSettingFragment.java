package com.sp.launcher.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.TwoStatePreference;

import com.sp.launcher.R;
import com.sp.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;
import com.sp.launcher.setting.pref.SettingsActivity;

import unnamed.PreferenceChangeDispatcher;
import unnamed.ProfileListFragment;

/**
 * The root settings page: the default-launcher switch and one row per section (desktop, dock,
 * drawer, folder, theme, gestures, notifications and badges, search, security and privacy, more,
 * about). Rows that name a fragment are opened by SettingsActivity.onPreferenceStartFragment.
 */
public class LauncherSettingFragment extends ProfileListFragment {

    /**
     * Set when the user flips the default-launcher switch; the switch is re-read on the next
     * resume, after the system's chooser has returned.
     */
    public boolean needsDefaultCheck = false;

    public TwoStatePreference defaultLauncherPref = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_settings);

        Preference pref = findPreference("pref_set_default_launcher");
        if (pref instanceof TwoStatePreference) {
            defaultLauncherPref = (TwoStatePreference) pref;
            defaultLauncherPref.setChecked(isDefaultLauncher());
            defaultLauncherPref.setOnPreferenceChangeListener(new PreferenceChangeDispatcher(this, 7));
        }

        // Security and privacy has its own activity, which keeps the picker results it asks for.
        Preference securityPref = findPreference("pref_common_security_and_privacy");
        if (securityPref != null) {
            securityPref.setOnPreferenceClickListener(preference -> {
                startActivity(new Intent(getActivity(), CommonSecurityAndPrivacyPrefActivity.class));
                return true;
            });
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (needsDefaultCheck && defaultLauncherPref != null) {
            needsDefaultCheck = false;
            defaultLauncherPref.setChecked(isDefaultLauncher());
        }
    }

    /**
     * False also when no home app answers the home intent at all (SettingsActivity.isDefaultLauncher
     * expects one).
     */
    private boolean isDefaultLauncher() {
        try {
            return SettingsActivity.isDefaultLauncher(getActivity());
        } catch (NullPointerException e) {
            return false;
        }
    }
}
