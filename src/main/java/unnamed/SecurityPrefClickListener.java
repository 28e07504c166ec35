/*
 * Handles clicks on two security preferences, chosen by mode. Mode 0 starts the lock-pattern setup
 * with request code 1100. Any other mode opens an app picker with request code 68, preselected
 * with the components parsed from the pref_common_select_application preference and given a fixed
 * package string and a title. Both paths report the click as handled.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.sp.launcher.ChoseAppsActivity;
import com.sp.launcher.R;
import com.sp.launcher.locker.ChooseLockPattern;
import com.sp.launcher.setting.fragment.CommonSecurityAndPrivacyPreFragment;
import com.sp.launcher.setting.pref.SettingsActivity;

public final class SecurityPrefClickListener implements Preference.OnPreferenceClickListener {
    public final CommonSecurityAndPrivacyPreFragment fragment;
    public final int mode;

    public SecurityPrefClickListener(CommonSecurityAndPrivacyPreFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        if (mode == 0) {
            int defaultValue = SettingsActivity.DEFAULT_VALUE;
            ChooseLockPattern.start(1100, fragment.getActivity());
            return true;
        }
        int defaultValue = SettingsActivity.DEFAULT_VALUE;
        Activity activity = fragment.getActivity();
        fragment.getActivity();
        ChoseAppsActivity.startPickerActivityWithFilter(activity, LauncherUtils2.parseComponentList(PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).getString("pref_common_select_application", "")), "com.sp.launcher;", fragment.getString(R.string.pref_common_select_application_title), 68);
        return true;
    }
}
