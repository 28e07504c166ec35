/*
 * Builds the common security and privacy settings screen from
 * settings_common_security_and_privacy. SecurityPrefClickListener codes 0 and 1 go to the
 * unlock-pattern and app-selection entries. A PreferenceChangeDispatcher with code 0 watches the
 * fingerprint toggle. Below API 23 the fingerprint entry is removed instead. Once the view exists,
 * the list dividers are replaced by a transparent drawable.
 */
package com.sp.launcher.setting.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.view.View;
import android.widget.ListView;

import com.sp.launcher.R;
import com.sp.launcher.setting.pref.CheckBoxPreference;

import unnamed.PreferenceChangeDispatcher;
import unnamed.ProfileListFragment;
import unnamed.SecurityPrefClickListener;

public class CommonSecurityAndPrivacyPreFragment extends ProfileListFragment {

    public CommonSecurityAndPrivacyPreFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.settings_common_security_and_privacy);

        CheckBoxPreference lockHiddenAppPref = (CheckBoxPreference) findPreference("pref_common_lock_hidden_app");
        CheckBoxPreference enableAppLockPref = (CheckBoxPreference) findPreference("pref_common_enable_app_lock");
        CheckBoxPreference enablePrivateFolderPref = (CheckBoxPreference) findPreference("pref_common_enable_private_folder");

        Preference changeUnlockPatternPref = findPreference("pref_common_change_unlock_pattern");
        if (changeUnlockPatternPref != null) {
            changeUnlockPatternPref.setOnPreferenceClickListener(new SecurityPrefClickListener(this, 0));
        }

        Preference selectApplicationPref = findPreference("pref_common_select_application");
        if (selectApplicationPref != null) {
            selectApplicationPref.setOnPreferenceClickListener(new SecurityPrefClickListener(this, 1));
        }
        Preference unlockByFingerprintPref = findPreference("pref_common_unlock_by_fingerprint");
        if (unlockByFingerprintPref != null) {
            // Fingerprint hardware APIs first appear at API 23 (VERSION_CODES.M), so older devices
            // lose the entry entirely. removePreference only searches the root screen's direct
            // children, so the entry must sit at the top level of the XML.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                getPreferenceScreen().removePreference(unlockByFingerprintPref);
            } else {
                unlockByFingerprintPref.setOnPreferenceChangeListener(new PreferenceChangeDispatcher(this, 0));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // android.R.id.list is the ListView that a preference fragment's layout hosts.
        // ColorDrawable(0) is fully transparent ARGB, so the dividers draw nothing.
        ListView listView = (ListView) view.findViewById(android.R.id.list);
        listView.setDivider(new ColorDrawable(0));
    }

    public CommonSecurityAndPrivacyPreFragment(int i) {}
}
