package com.solririo.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The preference library's colour preference, as the icon editor and the colour dialog fragment
 * call it: the launcher's colour preference under the library's names (parseHexColor,
 * onColorChanged, showDialog).
 */
public class ColorPickerPreference extends com.android.colorpicker.ColorPickerPreference {

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** "#RRGGBB" or "#AARRGGBB" as a colour; IllegalArgumentException for anything else. */
    public static int parseHexColor(String hex) throws IllegalArgumentException {
        return convertToColorInt(hex);
    }

    /** A colour chosen in a picker: stored under the key when the change listener agrees. */
    public void onColorChanged(int color) {
        setColor(color);
    }

    public void showDialog() {
        showPicker();
    }
}
