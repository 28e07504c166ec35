package com.sp.launcher.setting.fragment;

import android.preference.Preference;

import com.sp.launcher.R;
import com.sp.launcher.util.SummaryFormatter;

import java.util.Arrays;

/**
 * The drawer sorting (or style) page's slide orientation: the summary shows the new orientation,
 * which is stored.
 */
public final class SortOrientationListener implements Preference.OnPreferenceChangeListener {
    private final BasePreferenceFragment fragment;

    public SortOrientationListener(BasePreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String[] values = preference.getContext().getResources().getStringArray(R.array.pref_drawer_slide_orientation_values);
        preference.setSummary(SummaryFormatter.formatOrientation(preference.getContext(), Arrays.asList(values).indexOf(newValue)));
        return true;
    }
}
