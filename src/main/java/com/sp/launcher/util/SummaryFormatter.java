package com.sp.launcher.util;

import android.content.Context;

import com.sp.launcher.R;

import unnamed.LauncherUtils;

/** The label of a drawer slide orientation given as its index in pref_drawer_slide_orientation_values. */
public final class SummaryFormatter {
    private SummaryFormatter() {
    }

    public static String formatOrientation(Context context, int index) {
        String[] values = context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values);
        String value = index >= 0 && index < values.length ? values[index] : values[0];
        return LauncherUtils.getDrawerSlideOrientationLabel(context, value);
    }
}
