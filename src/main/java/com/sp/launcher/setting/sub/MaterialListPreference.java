/*
 * A ListPreference that shows its choices in a MaterialAlertDialogBuilder dialog instead of the
 * platform list dialog. The entries go into a ListView with no dividers, backed by
 * ListPreferenceAdapter, which is given the index of the current value. Item clicks go to
 * ItemClickDispatcher with this preference, and the preference itself is the dismiss listener. The
 * shown dialog is kept in the dialog field.
 */
package com.sp.launcher.setting.sub;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.sp.launcher.R;

import unnamed.ItemClickDispatcher;
import unnamed.CompatHelper;
import unnamed.DialogDismissListener;
import unnamed.ListPreferenceAdapter;

public class MaterialListPreference extends ListPreference {
    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    /**
     * Null until showDialog has shown a dialog, then the most recent one.
     */
    public AlertDialog dialog;

    public MaterialListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    public MaterialListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MaterialListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MaterialListPreference(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Shows the entries as a single-choice list in a Material dialog.
     */
    @Override
    public final void showDialog(Bundle state) {
        CharSequence[] entries = getEntries();
        CharSequence[] entryValues = getEntryValues();
        if (entries == null || entryValues == null) {
            // The return keeps the dialog from being built if the helper returns without throwing.
            CompatHelper.throwIllegalState("ListPreference requires an entries array and an entryValues array.");
            return;
        }
        MaterialAlertDialogBuilder bd = new MaterialAlertDialogBuilder(context);
        // findIndexOfValue gives -1 when the current value is null or not in entryValues, and that
        // index goes to the adapter unchanged.
        final int clickedDialogEntryIndex = findIndexOfValue(getValue());
        ListPreferenceAdapter adapter = new ListPreferenceAdapter(this, clickedDialogEntryIndex);
        ListView dialogParent = new ListView(getContext());
        dialogParent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialogParent.setAdapter(adapter);
        dialogParent.setDividerHeight(0);
        bd.setOnDismissListener(this)
                .setTitle(getDialogTitle())
                .setMessage(getDialogMessage())
                .setView(dialogParent)
        .setNegativeButton(R.string.cancel, new DialogDismissListener(5));
        // The corner radius is only changed when the builder's background is a
        // MaterialShapeDrawable; any other background keeps its own shape.
        Drawable bg = bd.getBackground();
        if (bg instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable d = (MaterialShapeDrawable) bg;
            d.setCornerSize(context.getResources().getDimension(R.dimen.theme_card_round_corner));
        }
        dialog = bd.show();
        // The listener is attached after show(), so dialog already holds the shown dialog by the
        // time any item can be clicked.
        dialogParent.setOnItemClickListener(new ItemClickDispatcher(this, 0));
    }
}
