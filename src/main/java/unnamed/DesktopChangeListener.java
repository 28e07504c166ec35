package unnamed;

import android.preference.ListPreference;
import android.preference.Preference;

import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.DesktopPreFragment;

/**
 * Desktop margin lists (mode 0 horizontal, 1 vertical): the value is an index into
 * pref_desktop_margin_entries, whose entry becomes the summary. The list stores the value under
 * its key, where the launcher reads it.
 */
public final class DesktopChangeListener implements Preference.OnPreferenceChangeListener {
    public final DesktopPreFragment fragment;
    public final ListPreference list;
    public final int mode;

    public DesktopChangeListener(DesktopPreFragment fragment, ListPreference list, int mode) {
        this.fragment = fragment;
        this.list = list;
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String[] entries = fragment.getResources().getStringArray(R.array.pref_desktop_margin_entries);
        int index;
        try {
            index = Integer.parseInt((String) newValue);
        } catch (NumberFormatException e) {
            return false;
        }
        if (index < 0 || index >= entries.length) {
            return false;
        }
        list.setSummary(entries[index]);
        return true;
    }
}
