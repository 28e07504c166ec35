package unnamed;

import android.preference.Preference;

/**
 * Click on the transparent status bar switch (code 1): the switch stores its state itself and the
 * launcher re-reads it when it resumes, so the click is left to the preference.
 */
public final class StatusBarCloneClickListener implements Preference.OnPreferenceClickListener {
    public final int code;

    public StatusBarCloneClickListener(int code) {
        this.code = code;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
