/*
 * Builds the About settings screen from preference_about and attaches an AboutClickListener to
 * each entry the XML defines. Every entry passes a different integer code, 0 to 8, to the same
 * listener class. The version entry's title is also formatted with the installed version name.
 * markAppRated is a static helper that needs no fragment instance: it opens the store page for
 * this package, sets the key_already_rate flag and creates a marker file under the launcher
 * directory.
 */
package com.sp.launcher.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;

import com.sp.launcher.R;

import java.io.File;
import java.io.IOException;

import unnamed.AboutClickListener;
import unnamed.LauncherFiles;
import unnamed.LauncherUtils2;
import unnamed.PrefsHelper;
import unnamed.ProfileListFragment;

public class AboutPreFragment extends ProfileListFragment {

    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_about);

        // Each lookup is null-checked, so the XML may leave out any of these keys; a missing entry
        // simply gets no listener.
        Preference aboutPref = findPreference("pref_about");
        if (aboutPref != null) {
            aboutPref.setOnPreferenceClickListener(new AboutClickListener(this, 0));
        }


        Preference versionPref = findPreference("pref_version");
        if (versionPref != null) {
            // The version name is formatted into the pref_version_title string resource. The
            // entry's listener code 8 is the highest of the nine codes used on this screen.
            final String version = LauncherUtils2.getVersionName(mContext);
            versionPref.setTitle(getString(R.string.pref_version_title, version));

            versionPref.setOnPreferenceClickListener(new AboutClickListener(this, 8));
        }

        Preference helpPref = findPreference("pref_help");
        if (helpPref != null) {
            helpPref.setOnPreferenceClickListener(new AboutClickListener(this, 1));
        }

        Preference termsOfServicePref = findPreference("pref_terms_of_service");
        if (termsOfServicePref != null) {
            termsOfServicePref.setOnPreferenceClickListener(new AboutClickListener(this, 2));
        }

        Preference privacyPolicePref = findPreference("pref_privacy_policy");
        if (privacyPolicePref != null) {
            privacyPolicePref.setOnPreferenceClickListener(new AboutClickListener(this, 3));
        }

        Preference userGuidePref = findPreference("pref_user_guide");
        if (userGuidePref != null) {
           userGuidePref.setOnPreferenceClickListener(new AboutClickListener(this, 4));
        }

        Preference ratePref = findPreference("pref_rate");
        if (ratePref != null) {
            ratePref.setOnPreferenceClickListener(new AboutClickListener(this, 5));
        }

        Preference sharePref = findPreference("pref_share");
        if (sharePref != null) {
            sharePref.setOnPreferenceClickListener(new AboutClickListener(this, 6));
        }

        Preference feedbackPref = findPreference("pref_feedback");
        if (feedbackPref != null) {
            feedbackPref.setOnPreferenceClickListener(new AboutClickListener(this, 7));
        }
    }



    /**
     * Runs three independent steps in order: it launches the store listing, saves the rated flag,
     * then creates the marker file. The flag is saved before the file step, so a failed file
     * creation does not undo it.
     */
    public static void markAppRated(final Context context) {
        LauncherUtils2.openInGooglePlay(context, context.getPackageName());

        final PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
        final String prefsName = PrefsHelper.getPrefsName(context);
        prefsHelper.putBoolean(prefsName, "key_already_rate", true);

        // Marker file recording that the user has rated the app
        final String ratePath = LauncherFiles.getLauncherDir().concat("/.rate/");
        // java.io.File drops the trailing separator, so this names a plain file called .rate in
        // the launcher directory. createNewFile throws IOException if that directory is missing,
        // and the exception is only printed.
        File file = new File(ratePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
