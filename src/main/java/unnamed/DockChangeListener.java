package unnamed;

import android.preference.Preference;
import android.widget.Toast;

import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.DockPreFragment;

/**
 * Dock page value changes. Mode 0 is the number of dock icons (a string): the profile takes it
 * at once and the summary shows it. Mode 1 is the dock search bar switch, which tells the user
 * what the change does. The value is stored either way.
 */
public final class DockChangeListener implements Preference.OnPreferenceChangeListener {
    public final DockPreFragment fragment;
    public final int mode;

    public DockChangeListener(DockPreFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (mode) {
            case 0:
                try {
                    fragment.mProfile.hotseatCount = Integer.parseInt((String) newValue);
                } catch (NumberFormatException e) {
                    return false;
                }
                preference.setSummary((String) newValue);
                return true;
            default:
                Toast.makeText(fragment.getActivity(), Boolean.TRUE.equals(newValue)
                        ? R.string.enable_dock_search_bar_msg : R.string.disable_dock_search_bar_msg, Toast.LENGTH_LONG).show();
                return true;
        }
    }
}
