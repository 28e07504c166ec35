/*
 * Lets the user pick two integers, each from its own inclusive range read from XML int arrays, and
 * stores the pair as one string such as "4 x 5". setValues clamps both numbers, persists the
 * string and shows it as the summary. setValuesFromString parses that string form, and initial
 * values and restored instance state both pass through it. The dialog binds two NumberPickers, and
 * on a positive close their values go to the change listener and then to setValues.
 */
package com.sp.launcher.setting.sub;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sp.launcher.R;

public class TwoNumberPickerPreference extends DialogPreference {
    /**
     * Inclusive bounds for the first number, taken from elements 0 and 1 of an int array resource.
     */
    public final int min1;
    public final int max1;
    public final int min2;
    public final int max2;
    public final String title1;
    public final String title2;
    /**
     * Defaults come from defaultValueArray, or fall back to the minima when that attribute is
     * missing.
     */
    public final int default1;
    public final int default2;

    /**
     * Current pair. After setValues each number lies within its own bounds.
     */
    public int value1;
    public int value2;

    /**
     * These are assigned only in onBindDialogView, so they are set only after a dialog has been
     * bound.
     */
    public NumberPicker picker1;
    public NumberPicker picker2;

    public TwoNumberPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setDialogLayoutResource(R.layout.two_number_picker_preference_layout);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwoNumberPickerPreference, 0, 0);

        int intervalid = a.getResourceId(R.styleable.TwoNumberPickerPreference_valueInterval1, 0);
        int[] interval = a.getResources().getIntArray(intervalid);
        this.min1 = interval[0];
        this.max1 = interval[1];

        intervalid = a.getResourceId(R.styleable.TwoNumberPickerPreference_valueInterval2, 0);
        interval = a.getResources().getIntArray(intervalid);
        this.min2 = interval[0];
        this.max2 = interval[1];

        // A -1 fallback marks an absent attribute, which selects the minima as defaults.
        int defaultValueId = a.getResourceId(R.styleable.TwoNumberPickerPreference_defaultValueArray, -1);
        if (defaultValueId != -1) {
            int[] defaultArray = a.getResources().getIntArray(defaultValueId);
            this.default1 = defaultArray[0];
            this.default2 = defaultArray[1];
        } else {
            this.default1 = this.min1;
            this.default2 = this.min2;
        }

        this.title1 = a.getString(R.styleable.TwoNumberPickerPreference_title1);
        this.title2 = a.getString(R.styleable.TwoNumberPickerPreference_title2);

        a.recycle();
    }

    /**
     * Builds the stored and displayed form, for example format(4, 5) gives "4 x 5".
     */
    public static String format(int value1, int value2) {
        return value1 + " x " + value2;
    }

    public final void setValues(int value1, int value2) {
        // Clamps each number on its own: with min1=2 and max1=6, a value of 9 becomes 6 and a
        // value of 0 becomes 2.
        if (value1 < this.min1) {
            value1 = this.min1;
        } else if (value1 > this.max1) {
            value1 = this.max1;
        }

        if (value2 < this.min2) {
            value2 = this.min2;
        } else if (value2 > this.max2) {
            value2 = this.max2;
        }

        this.value1 = value1;
        this.value2 = value2;

        String value = format(value1, value2);
        // The same string is persisted and shown as the summary.
        this.persistString(value);
        this.setSummary(value);
    }

    public final void setValuesFromString(String format) {
        int[] valueArray = null;

        int separToken;
        // Splits on " x ": for "4 x 5", separToken is 1, so "4" and "5" are parsed.
        // Integer.parseInt throws NumberFormatException on non-numeric parts.
        if ((separToken = format.indexOf(" x ")) != -1) {
            valueArray = new int[2];
            valueArray[0] = Integer.parseInt(format.substring(0, separToken));
            valueArray[1] = Integer.parseInt(format.substring(separToken + 3));
        }

        this.setValues(valueArray[0], valueArray[1]);
    }

    @Override
    public final void onBindDialogView(View view) {
        super.onBindDialogView(view);

        // picker 1
        this.picker1 = (NumberPicker) view.findViewById(R.id.picker1);
        // Bounds are set before setValue, so the stored number falls inside the picker's range.
        this.picker1.setWrapSelectorWheel(true);
        this.picker1.setMinValue(this.min1);
        this.picker1.setMaxValue(this.max1);
        this.picker1.setValue(this.value1);

        // picker 2
        this.picker2 = (NumberPicker) view.findViewById(R.id.picker2);
        this.picker2.setWrapSelectorWheel(true);
        this.picker2.setMinValue(this.min2);
        this.picker2.setMaxValue(this.max2);
        this.picker2.setValue(this.value2);

        // title
        ((TextView) view.findViewById(R.id.title1)).setText(this.title1);
        ((TextView) view.findViewById(R.id.title2)).setText(this.title2);
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        if (positiveResult) {
            int[] values = new int[]{this.picker1.getValue(), this.picker2.getValue()};
            // The change listener receives an int[] of the two picker values, not the formatted
            // string.
            if (this.callChangeListener(values)) {
                this.setValues(values[0], values[1]);
            }
        }
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default attribute is ignored; the default is always formatted from default1 and
        // default2.
        return format(this.default1, this.default2);
    }

    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // Both branches parse a string, so a persisted value is clamped again to the current
        // bounds.
        String defValue = format(this.default1, this.default2);
        if (restoreValue) {
            this.setValuesFromString(this.getPersistedString(defValue));
        } else {
            this.setValuesFromString(defValue);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        // A persistent preference reloads from storage, so nothing extra is saved.
        if (this.isPersistent()) {
            return superState;
        }

        final SavedState myState = new SavedState(superState);
        myState.value = format(this.value1, this.value2);
        return myState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only an exact SavedState is unpacked. Its value is parsed and clamped just like a
        // persisted string.
        if ((state == null) || (!state.getClass().equals(SavedState.class))) {
            super.onRestoreInstanceState(state);
        } else {
            SavedState myState = (SavedState) state;
            super.onRestoreInstanceState(myState.getSuperState());
            this.setValuesFromString(myState.value);
        }
    }

    public static class SavedState extends Preference.BaseSavedState {
        /**
         * Holds the pair in its string form, with TwoNumberPickerPreferenceCreator as its CREATOR.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new TwoNumberPickerPreferenceCreator();

        public String value;

        public SavedState(Parcel source) {
            super(source);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The value is written after the superclass fields, so reading must follow the same
            // order.
            dest.writeString(this.value);
        }
    }
}
