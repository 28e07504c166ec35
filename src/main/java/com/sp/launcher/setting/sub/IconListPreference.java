package com.sp.launcher.setting.sub;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.sp.launcher.R;

import unnamed.CompatHelper;
import unnamed.DialogDismissListener;
import unnamed.IconListAdapter;
import unnamed.LauncherUtils2;
import unnamed.PreferenceItemClickListener;

/**
 * The drawer, dock and theme pages' icon list (IconListPreference2's sibling, whose clicks go
 * through PreferenceItemClickListener type 0). Single-choice dialog preference with an icon beside each entry. The stored value is the
 * entryValues string of the chosen entry. entries, entryValues and entryIcons are matched by
 * position.
 */
public class IconListPreference extends DialogPreference {
    public static final int DEFAULT_INDEX = 0;

    public final CharSequence[] entries;
    public final CharSequence[] entrySummaries;
    public final CharSequence[] entryValues;
    public final Drawable[] entryIcons;
    public final CharSequence[] entryPrimes;
    public boolean primesEnabled = true;
    public boolean hasPrimes = false;

    public int index;
    public String value;

    public View boundView;

    public IconListPreference(Context context) {
        this(context, null);
    }

    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconListPreference, 0, 0);

        this.entries = a.getTextArray(R.styleable.IconListPreference_entries);
        this.entrySummaries = a.getTextArray(R.styleable.IconListPreference_entrySummarys);
        this.entryValues = a.getTextArray(R.styleable.IconListPreference_entryValues);
        this.entryIcons = getIcons(a, R.styleable.IconListPreference_entryIcons);
        this.entryPrimes = a.getTextArray(R.styleable.IconListPreference_entryPrimes);
        this.primesEnabled = a.getBoolean(R.styleable.IconListPreference_enablePrimes, true);

        this.hasPrimes = false;
        // hasPrimes becomes true only for non-premium users, and only when some entryPrimes item
        // equals "isPrime" exactly. For premium users it stays false.
        if (!LauncherUtils2.isPremium(getContext()) && this.entryPrimes != null) {
            for (int i = 0; i < this.entryPrimes.length; i++) {
                CharSequence cs = this.entryPrimes[i];
                if (cs != null && cs.equals("isPrime")) {
                    this.hasPrimes = true;
                    break;
                }
            }
        }

        a.recycle();

        float density = getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * The attribute must reference a typed array of drawables. Returns null when the attribute is
     * absent. A slot is null when its array item is not a resource reference.
     */
    private Drawable[] getIcons(TypedArray a, int id) {
        Drawable[] ret = null;
        TypedValue value = new TypedValue();
        if (a.getValue(id, value)) {
            Resources res = a.getResources();
            TypedArray icons = res.obtainTypedArray(value.resourceId);

            int count = icons.length();
            ret = new Drawable[count];

            for (int i = 0; i < count; ++i) {
                int drawableId = icons.getResourceId(i, 0);
                if (drawableId != 0) {
                    ret[i] = res.getDrawable(drawableId);
                } else {
                    ret[i] = null;
                }
            }
            icons.recycle();
        }
        return ret;
    }

    /**
     * Returns the index of the given value (in the entry values array).
     *
     * @param value The value whose index should be returned.
     * @return The index of the value, or -1 if not found.
     */
    public final int findIndexOfValue(String value) {
        int ret = -1;
        if ((value != null) && (this.entryValues != null)) {
            // Scans from the end, so when values are duplicated the highest matching index is
            // returned.
            for (int i = this.entryValues.length - 1; i >= 0; --i) {
                if (this.entryValues[i].equals(value)) {
                    ret = i;
                    break;
                }
            }
        }
        return ret;
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoring, the current value is the fallback if nothing is persisted yet. It is
        // null until a value has been set.
        this.setValue(restoreValue ? this.getPersistedString(this.value) : (String) defaultValue);
    }

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);
        this.boundView = view;

        if (view != null) {
            ImageView iv = new ImageView(this.getContext());

            int widgetwidth =
                    getContext().getResources().getDimensionPixelOffset(R.dimen.icon_list_preference_preview_width);
            ViewGroup.LayoutParams ivparams = new ViewGroup.LayoutParams(widgetwidth, widgetwidth);
            LinearLayout widgetFrame = (LinearLayout) this.boundView.findViewById(android.R.id.widget_frame);

            if (widgetFrame != null) {
                widgetFrame.setVisibility(View.VISIBLE);
                widgetFrame.setPadding(widgetFrame.getPaddingLeft(), widgetFrame.getPaddingTop(), 0, widgetFrame.getPaddingBottom());

                int widgetChildCount = widgetFrame.getChildCount();
                // Clearing the frame first keeps repeated binds from stacking several preview
                // images.
                if (widgetChildCount > 0) widgetFrame.removeViews(0, widgetChildCount);

                widgetFrame.addView(iv, ivparams);
                widgetFrame.setMinimumWidth(0);

                // The preview reads the persisted string rather than this.value, so it shows what
                // is stored under the key.
                SharedPreferences preferences = getSharedPreferences();
                String key = getKey();
                String value = preferences.getString(key, null);
                int index = this.findIndexOfValue(value);

                // This check also rejects -1 from an unmatched value, leaving the preview image
                // empty.
                if ((this.entryIcons != null) && (this.entryIcons.length > index) && (index >= 0)) {
                    iv.setImageDrawable(this.entryIcons[index]);
                }
            }
        }
    }

    @Override
    public final void showDialog(Bundle state) {
        // This override does not call super and builds its own Material dialog, so
        // onPrepareDialogBuilder is not involved on this path.
        if ((this.entries == null) || (this.entryValues == null)) {
            CompatHelper.throwIllegalState("ListPreference requires an entries array and "
                    + "an entryValues array.");
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.getContext(), R.style.Theme_MaterialComponents_Dialog);

            this.index = this.findIndexOfValue(this.value);

            IconListAdapter adapter = new IconListAdapter(this, 0);

            ListView listView = new ListView(this.getContext());
            listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listView.setAdapter(adapter);
            listView.setDividerHeight(0);
            builder.setTitle(this.getDialogTitle())
                    .setMessage(this.getDialogMessage())
                    .setView(listView)
                    .setOnDismissListener(this)
                    .setNegativeButton(R.string.cancel, new DialogDismissListener(2));

            // Corners are rounded only when the builder's background is a MaterialShapeDrawable.
            // Any other background keeps its own shape.
            Drawable bg = builder.getBackground();
            if (bg instanceof MaterialShapeDrawable) {
                float cornerRadius = getContext().getResources().getDimension(R.dimen.theme_card_round_corner);
                ((MaterialShapeDrawable) bg).setCornerSize(cornerRadius);
            }

            androidx.appcompat.app.AlertDialog d = builder.show();
            // The item listener is attached after show() because it is handed the dialog instance
            // that show() returns.
            listView.setOnItemClickListener(new PreferenceItemClickListener(this, d, 0));

            return;
        }
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        // A negative index, from a value that matches no entry, leaves the stored value unchanged.
        if (positiveResult && (this.index >= 0) && (this.entryValues != null)) {
            String value = this.entryValues[this.index].toString();

            // The change listener can veto, and the value is stored only when it returns true.
            if (this.callChangeListener(value) && (value != null)) {
                this.setValue(value);
            }
        }
    }

    public final void setValue(String value) {
        this.value = value;
        // The value is persisted even when it matches no entry. In that case the summary keeps its
        // previous text.
        this.persistString(this.value);

        int index = this.findIndexOfValue(this.value);
        if (index >= 0) {
            this.setSummary(this.entries[index]);
        }
    }

    /**
     * Selects the value as if the user had picked it: the change listener is asked first and the
     * value is stored only when it agrees.
     */
    public final void setSelectedValue(String value) {
        if (this.callChangeListener(value)) {
            this.setValue(value);
        }
    }

    /**
     * Stores the value and redraws the row's preview, with no change listener involved.
     */
    public final void updateValue(String value) {
        this.setValue(value);
        this.notifyChanged();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        // Persistent preferences recover their value from storage, so only non-persistent ones
        // carry it in the saved state.
        if (this.isPersistent()) {
            return superState;
        }

        final SavedState myState = new SavedState(superState);
        myState.value = this.value;
        return myState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Exact class comparison: a subclass of SavedState or any other state goes to super
        // unchanged.
        if ((state == null) || (!state.getClass().equals(SavedState.class))) {
            super.onRestoreInstanceState(state);
        } else {
            SavedState myState = (SavedState) state;

            super.onRestoreInstanceState(myState.getSuperState());
            this.setValue(myState.value);
        }
    }

    public static class SavedState extends Preference.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new IconListPreferenceCreator();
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

            dest.writeString(this.value);
        }
    }
}
