package com.solririo.preferencelib.preferences;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

/** The preference library's switch row: a switch preference whose state a bound switch sets. */
public class SwitchCompatMDPreference extends SwitchPreference {
    public SwitchCompatMDPreference(Context context) {
        super(context);
    }

    public SwitchCompatMDPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
