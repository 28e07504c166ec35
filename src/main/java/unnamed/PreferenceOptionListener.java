/*
 * Preference change listener whose option value picks a switch branch, but every branch, including
 * the default for unlisted values, returns true, so Android always accepts and saves the new
 * value.
 */
package unnamed;

import android.preference.Preference;

public final class PreferenceOptionListener implements Preference.OnPreferenceChangeListener {
    public final int option;

    public PreferenceOptionListener(int option) {
        this.option = option;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (option) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }
}
