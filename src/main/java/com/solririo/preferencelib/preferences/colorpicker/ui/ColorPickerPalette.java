package com.solririo.preferencelib.preferences.colorpicker.ui;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import unnamed.OnColorSelectedListener;

/**
 * The colour dialog fragment's palette (primary colours, or the recent ones when primary is
 * false): init sets the swatch size, the columns and who hears a click; drawPalette draws the
 * colours as round swatches with the selected one ringed.
 */
public class ColorPickerPalette extends TableLayout {
    /** The colour dialog fragment the palette sits in. */
    public DialogFragment ownerDialog;
    public boolean primary = true;
    public int swatchSize;
    public int columns = 5;
    public OnColorSelectedListener listener;

    public ColorPickerPalette(Context context) {
        this(context, null);
    }

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        swatchSize = (int) (40 * getResources().getDisplayMetrics().density);
    }

    public void init(int size, int columns, OnColorSelectedListener listener) {
        this.swatchSize = size;
        this.columns = Math.max(1, columns);
        this.listener = listener;
    }

    public void drawPalette(int selected, int[] colors) {
        removeAllViews();
        if (colors == null) {
            return;
        }
        int margin = swatchSize / 8;
        TableRow row = null;
        for (int i = 0; i < colors.length; i++) {
            if (i % columns == 0) {
                row = new TableRow(getContext());
                addView(row);
            }
            final int color = colors[i];
            View swatch = new View(getContext());
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(color);
            if (color == selected) {
                d.setStroke(Math.max(1, margin), 0xff888888);
            }
            swatch.setBackground(d);
            swatch.setContentDescription(String.format("#%08X", color));
            swatch.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            });
            TableRow.LayoutParams lp = new TableRow.LayoutParams(swatchSize, swatchSize);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(swatch, lp);
        }
    }
}
