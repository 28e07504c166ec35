package unnamed;

import android.preference.Preference;

import com.sp.launcher.setting.fragment.DesktopPreFragment;
import com.sp.launcher.setting.pref.CheckBoxPreference;

/**
 * Desktop switches that act on click, after the switch has stored its new state: mode 0 the
 * persistent search bar (written once more through LauncherUtils, the launcher's own setter), mode
 * 1 the desktop lock, which the launcher reads from the key when it resumes. The click is left to
 * the preference.
 */
public final class DesktopToggleListener implements Preference.OnPreferenceClickListener {
    public final DesktopPreFragment fragment;
    public final CheckBoxPreference preference;
    public final int mode;

    public DesktopToggleListener(DesktopPreFragment fragment, CheckBoxPreference preference, int mode) {
        this.fragment = fragment;
        this.preference = preference;
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        if (mode == 0 && fragment.getActivity() != null) {
            LauncherUtils.setPersistentSearchBar(fragment.getActivity(), preference.isChecked());
        }
        return false;
    }
}
