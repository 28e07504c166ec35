package com.android.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ColorPreviewDrawable;

/**
 * The advanced picker's body (layout advanced_colorpicker_layout): the colour view (pickerView, also named
 * colorPickerView), a preview (previewDrawable, optional) and, when hexEnabled is set, the hex field (hexInput, also named
 * hexEditText) that updateHexText(int) fills in. color is the colour the layout was opened with.
 */
public class ColorPickerLayout extends LinearLayout {
    /** Hex field length without alpha ("#RRGGBB"). */
    public static int hexLength = 7;

    public ColorPickerView pickerView;
    public ColorPickerView colorPickerView;
    public ColorPreviewDrawable previewDrawable;
    public EditText hexInput;
    public EditText hexEditText;
    public boolean hexEnabled = true;
    public int color;
    public int defaultTextColor;

    public ColorPickerLayout(Context context) {
        this(context, null);
    }

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ColorPickerView && pickerView == null) {
                pickerView = (ColorPickerView) child;
            } else if (child instanceof EditText && hexInput == null) {
                hexInput = (EditText) child;
            }
        }
        colorPickerView = pickerView;
        hexEditText = hexInput;
        if (hexInput != null) {
            defaultTextColor = hexInput.getCurrentTextColor();
        } else {
            hexEnabled = false;
        }
    }

    /** Shows the colour in the hex field: #AARRGGBB when the view takes alpha, else #RRGGBB. */
    public final void updateHexText(int color) {
        if (hexInput != null) {
            hexInput.setText(ColorPickerPreference.convertToText(color, pickerView != null && pickerView.alphaEnabled));
            hexInput.setTextColor(defaultTextColor);
        }
    }
}
