package com.android.colorpicker.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import unnamed.AlphaColorPickerDialogFragment;

/**
 * The picker's palette: drawPalette(selected, colors) draws the colours as round swatches, a few to a row,
 * the selected one ringed; a click hands the colour to listener. ownerDialog is the dialog fragment the
 * palette sits in, whose advanced picker a long press opens.
 */
public class ColorPickerPalette extends TableLayout {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public static final int COLUMNS = 5;

    public AlphaColorPickerDialogFragment ownerDialog;
    public OnColorSelectedListener listener;
    public int selectedColor;

    public ColorPickerPalette(Context context) {
        this(context, null);
    }

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws the palette with colours, ringing selected. */
    public final void drawPalette(int selected, int[] colors) {
        selectedColor = selected;
        removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        int margin = size / 8;
        TableRow row = null;
        for (int i = 0; i < colors.length; i++) {
            if (i % COLUMNS == 0) {
                row = new TableRow(getContext());
                addView(row);
            }
            final int color = colors[i];
            View swatch = new View(getContext());
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(color);
            if (color == selected) {
                d.setStroke(margin, 0xff888888);
            }
            swatch.setBackground(d);
            swatch.setContentDescription(String.format("#%08X", color));
            swatch.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            });
            TableRow.LayoutParams lp = new TableRow.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(swatch, lp);
        }
    }
}
