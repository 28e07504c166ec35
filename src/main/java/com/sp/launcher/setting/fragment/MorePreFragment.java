package com.sp.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;

import com.sp.launcher.R;

import java.io.File;

import unnamed.MorePrefClickListener;
import unnamed.ProfileListFragment;

/**
 * More page: restore the default settings, back up and restore the desktop, exit the launcher.
 * MorePrefClickListener's action number picks the row's dialog.
 */
public class MorePreFragment extends ProfileListFragment {
    public static final int defaultValue = 0;

    /**
     * The backups listed in the restore dialog, newest first; PrefDialogClickListener reads the
     * clicked one by index.
     */
    public File[] backupFiles = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_more);

        String[] keys = {"pref_more_restore_default", "pref_more_backup", "pref_more_restore", "pref_more_exit"};
        for (int i = 0; i < keys.length; i++) {
            Preference pref = findPreference(keys[i]);
            if (pref != null) {
                pref.setOnPreferenceClickListener(new MorePrefClickListener(this, i));
            }
        }
    }
}
