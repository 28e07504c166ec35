package com.android.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.Preference;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import java.util.Locale;

/**
 * Colour preference. In a preference screen a click opens the picker and the chosen colour is
 * stored as an int under the key; screens that only want a colour make one in code, seed it with
 * setInitialColor(int), call showPicker() to show the picker and take the colour from the change listener. The picker is
 * a palette of swatches, a preview of the current colour (ColorPickerView) and, when hexEnabled is set, a
 * hex field; hexWithAlpha lets the hex field take an alpha byte.
 */
public class ColorPickerPreference extends Preference {
    public static final int DEFAULT_COLOR = Color.BLACK;

    /** The palette of the picker, row by row. */
    public static final int[] PALETTE = {
            0xffffffff, 0xffe0e0e0, 0xff9e9e9e, 0xff616161, 0xff212121, 0xff000000,
            0xfff44336, 0xffe91e63, 0xff9c27b0, 0xff673ab7, 0xff3f51b5, 0xff2196f3,
            0xff03a9f4, 0xff00bcd4, 0xff009688, 0xff4caf50, 0xff8bc34a, 0xffcddc39,
            0xffffeb3b, 0xffffc107, 0xffff9800, 0xffff5722, 0xff795548, 0xff607d8b};

    /** The hex field also takes an alpha byte (#AARRGGBB). */
    public boolean hexWithAlpha = false;
    /** The picker shows a hex field. */
    public boolean hexEnabled = true;

    public int color = DEFAULT_COLOR;
    public AlertDialog dialog;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Parses "#RRGGBB" or "#AARRGGBB" (the '#' may be left out); six digits are opaque.
     *
     * @throws IllegalArgumentException when the text is no such colour
     */
    public static int convertToColorInt(String argb) throws IllegalArgumentException {
        String hex = argb.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() != 6 && hex.length() != 8) {
            throw new IllegalArgumentException("Unknown color: " + argb);
        }
        try {
            long value = Long.parseLong(hex, 16);
            return hex.length() == 6 ? (int) (0xff000000L | value) : (int) value;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Unknown color: " + argb);
        }
    }

    /** The hex text shown for a colour: #AARRGGBB with alpha, #RRGGBB without. */
    public static String convertToText(int color, boolean withAlpha) {
        return withAlpha ? String.format(Locale.US, "#%08X", color) : String.format(Locale.US, "#%06X", color & 0xffffff);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        TypedValue value = a.peekValue(index);
        if (value != null && value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        String text = a.getString(index);
        try {
            return text != null ? convertToColorInt(text) : DEFAULT_COLOR;
        } catch (IllegalArgumentException e) {
            return DEFAULT_COLOR;
        }
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        setInitialColor(restoreValue ? getPersistedInt(color) : (Integer) defaultValue);
        if (!restoreValue) {
            persistInt(color);
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ViewGroup widgetFrame = (ViewGroup) view.findViewById(android.R.id.widget_frame);
        if (widgetFrame != null) {
            widgetFrame.removeAllViews();
            widgetFrame.setVisibility(View.VISIBLE);
            View swatch = new View(getContext());
            swatch.setBackground(swatchDrawable(color));
            int size = dp(28);
            widgetFrame.addView(swatch, new ViewGroup.LayoutParams(size, size));
        }
    }

    @Override
    protected void onClick() {
        showPicker();
    }

    /** Sets the colour the picker starts from (and the row shows), storing nothing. */
    public final void setInitialColor(int color) {
        this.color = color;
        notifyChanged();
    }

    /**
     * A colour picked by the user or the program: stored under the key when the change listener
     * agrees.
     */
    public void setColor(int color) {
        if (callChangeListener(color)) {
            this.color = color;
            persistInt(color);
            notifyChanged();
        }
    }

    /** Shows the picker; picking a swatch or confirming the hex field sets the colour. */
    public final void showPicker() {
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(16), dp(16), dp(16), 0);

        ColorPickerView preview = new ColorPickerView(context);
        preview.setColor(color, false);
        content.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        for (int c : PALETTE) {
            View swatch = new View(context);
            swatch.setBackground(swatchDrawable(c));
            swatch.setOnClickListener(v -> {
                setColor(c);
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = dp(36);
            lp.height = dp(36);
            lp.setMargins(dp(4), dp(4), dp(4), dp(4));
            grid.addView(swatch, lp);
        }
        content.addView(grid);

        EditText hex = null;
        if (hexEnabled) {
            hex = new EditText(context);
            hex.setSingleLine(true);
            hex.setFilters(new InputFilter[]{new InputFilter.LengthFilter(hexWithAlpha ? 9 : 7)});
            hex.setText(convertToText(color, hexWithAlpha));
            hex.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        preview.setColor(convertToColorInt(s.toString()), true);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            });
            content.addView(hex);
        }
        final EditText hexField = hex;

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(getTitle()).setView(content)
                .setNegativeButton(android.R.string.cancel, null);
        if (hexField != null) {
            builder.setPositiveButton(android.R.string.ok, (d, which) -> {
                try {
                    setColor(convertToColorInt(hexField.getText().toString()));
                } catch (IllegalArgumentException ignored) {
                    // Not a colour: the stored one stays.
                }
            });
        }
        dialog = builder.show();
    }

    private GradientDrawable swatchDrawable(int c) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(c);
        d.setStroke(dp(1), 0x40000000);
        return d;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }
}
