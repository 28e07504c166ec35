package rounded.corners.roundcorner;

import android.preference.Preference;

import rounded.corners.roundcorner.util.Prefs;

/** The colour picker's answer: stores the colour and repaints the shown corners. */
final class ColorChangeListener implements Preference.OnPreferenceChangeListener {
    final MainActivity activity;

    ColorChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        if (!(newValue instanceof Integer)) {
            return false;
        }
        Prefs.setColor(activity.getApplicationContext(), (Integer) newValue);
        activity.cornerManager.update(false, false, true);
        return true;
    }
}
