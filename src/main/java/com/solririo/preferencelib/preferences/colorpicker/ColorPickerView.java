package com.solririo.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The preference library's colour view: the launcher's colour view with the library's alpha
 * switch; refresh() applies alphaSliderEnabled.
 */
public class ColorPickerView extends com.android.colorpicker.ColorPickerView {
    public boolean alphaSliderEnabled = false;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hears the colour the view is set to. */
    public unnamed.ColorSelectListener onColorChangedListener;

    /** Readies the view for a dialog: applies alphaSliderEnabled. */
    public void setup() {
        refresh();
    }

    public void refresh() {
        alphaEnabled = alphaSliderEnabled;
        invalidate();
    }
}
