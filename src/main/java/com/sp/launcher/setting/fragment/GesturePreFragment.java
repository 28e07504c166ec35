package com.sp.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;

import com.sp.launcher.R;

import unnamed.ProfileListFragment;

/**
 * Gestures page: one action list per home-screen gesture (stored as the action number, a string,
 * under the pref_guesture_* key LauncherUtils reads) and the drawer and reachability switches.
 * SettingsActivity opens it directly for the "gueture" tag.
 */
public class GesturePreFragment extends ProfileListFragment {

    public static final String[] GESTURE_KEYS = {
            "pref_guesture_swipe_down", "pref_guesture_swipe_up", "pref_guesture_pinch_in",
            "pref_guesture_pinch_out", "pref_guesture_desktop_double_tap", "pref_guesture_two_fingers_up",
            "pref_guesture_two_fingers_down", "pref_guesture_two_fingers_rotate_ccw",
            "pref_guesture_two_fingers_rotate_cw", "pref_guesture_long_press_menu_button"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_gesture);

        for (String key : GESTURE_KEYS) {
            Preference pref = findPreference(key);
            if (pref instanceof ListPreference) {
                // The summary follows the chosen action; the list itself stores the value.
                pref.setSummary(((ListPreference) pref).getEntry());
                pref.setOnPreferenceChangeListener(new GestureSummaryListener());
            }
        }
    }

    /**
     * Shows the newly chosen action as the summary and lets the list store it.
     */
    public static final class GestureSummaryListener implements Preference.OnPreferenceChangeListener {
        @Override
        public final boolean onPreferenceChange(Preference preference, Object newValue) {
            ListPreference list = (ListPreference) preference;
            // "Open app" (6) and "Open shortcut" (7): the app chooser picks it and stores "7" with its intent.
            if ("6".equals(newValue) || "7".equals(newValue)) {
                com.sp.launcher.gesture.AppChooserActivity.startChooser(
                        (android.app.Activity) list.getContext(), list.getKey(), 0);
                return false;
            }
            int index = list.findIndexOfValue((String) newValue);
            if (index >= 0) {
                list.setSummary(list.getEntries()[index]);
            }
            return true;
        }
    }
}
