package com.solririo.preferencelib.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.ListPreference;
import android.util.AttributeSet;

import unnamed.MixedTypeListAdapter;

/**
 * A list preference whose choices show a summary (and an icon when icons are set) under each
 * entry; the rows come from MixedTypeListAdapter type 6 with layoutRes, the chosen one checked.
 */
public class SummaryListMDPreference extends ListPreference {
    public final Context context;
    public CharSequence[] entries;
    public CharSequence[] summaries;
    public Drawable[] icons;
    public boolean iconCentered = false;
    public int layoutRes = android.R.layout.simple_list_item_2;
    public int selectedIndex = -1;

    public SummaryListMDPreference(Context context) {
        this(context, null);
    }

    public SummaryListMDPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.entries = getEntries();
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        entries = getEntries();
        selectedIndex = findIndexOfValue(getValue());
        builder.setSingleChoiceItems(new MixedTypeListAdapter(this, 6), selectedIndex, (dialog, which) -> {
            CharSequence[] values = getEntryValues();
            if (values != null && which >= 0 && which < values.length) {
                String value = values[which].toString();
                if (callChangeListener(value)) {
                    setValue(value);
                    selectedIndex = which;
                }
            }
            dialog.dismiss();
        });
        builder.setPositiveButton(null, null);
    }
}
