package com.solririo.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.colorpicker.ColorPickerPreference;

/**
 * The custom colour body of the colour dialog fragment: the colour view (colorPickerView, also
 * pickerView), a preview swatch (previewDrawable, shown in the first ImageView) and, when
 * hexEnabled, the hex field (hexInput, also hexEditText) that updateHexText fills in. color is the
 * colour the layout was opened with.
 */
public class ColorPickerLayout extends LinearLayout {

    /** The preview swatch: color filled with paint. */
    public static class PreviewDrawable extends Drawable {
        public int color;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRect(getBounds(), paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public int color;
    public ColorPickerView colorPickerView;
    public ColorPickerView pickerView;
    public PreviewDrawable previewDrawable;
    public boolean hexEnabled = true;
    public EditText hexInput;
    public EditText hexEditText;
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
            if (child instanceof ColorPickerView && colorPickerView == null) {
                colorPickerView = (ColorPickerView) child;
            } else if (child instanceof EditText && hexInput == null) {
                hexInput = (EditText) child;
            } else if (child instanceof ImageView && previewDrawable == null) {
                previewDrawable = new PreviewDrawable();
                ((ImageView) child).setImageDrawable(previewDrawable);
            }
        }
        pickerView = colorPickerView;
        hexEditText = hexInput;
        if (hexInput != null) {
            defaultTextColor = hexInput.getCurrentTextColor();
        } else {
            hexEnabled = false;
        }
    }

    /** Shows the colour in the hex field, with alpha when the colour view takes it. */
    public void updateHexText(int color) {
        if (hexInput != null) {
            hexInput.setText(ColorPickerPreference.convertToText(color, colorPickerView != null && colorPickerView.alphaSliderEnabled));
            hexInput.setTextColor(defaultTextColor);
        }
    }
}
