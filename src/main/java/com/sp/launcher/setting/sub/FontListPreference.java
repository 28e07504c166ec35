package com.sp.launcher.setting.sub;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.FontItem;
import unnamed.MixedTypeListAdapter;
import unnamed.StyledTypeface;

/**
 * Theme page's font choice: a single-choice list of fonts (rows by MixedTypeListAdapter type 3)
 * that stores the chosen font under pref_theme_select_font as family;style;type;package;path;
 * which ItemSelection.loadThemeFont reads. The built-in families are always listed; refresh is set
 * after a font scan so the list is built again before it shows next.
 */
public class FontListPreference extends DialogPreference {
    public static final String DEFAULT_VALUE = "DEFAULT;NORMAL;system;null;null;";

    public final ArrayList<FontItem> fontItems = new ArrayList<>();
    public final ArrayList<StyledTypeface> typefaces = new ArrayList<>();
    public int checkedIndex = -1;
    public boolean refresh = true;

    public FontListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lists the built-in families in their plain and bold styles. */
    public void loadFonts() {
        fontItems.clear();
        typefaces.clear();
        String[] families = {"DEFAULT", "SANS_SERIF", "SERIF", "MONOSPACE"};
        Typeface[] faces = {Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE};
        String[] styles = {"NORMAL", "BOLD"};
        for (int i = 0; i < families.length; i++) {
            for (int s = 0; s < styles.length; s++) {
                fontItems.add(new FontItem(families[i] + (s == 0 ? "" : " " + styles[s]), families[i], styles[s], "system", "null", "null"));
                typefaces.add(new StyledTypeface(faces[i], s == 0 ? Typeface.NORMAL : Typeface.BOLD));
            }
        }
        refresh = false;
    }

    /** The index of the stored font in fontItems, or -1. */
    public int findStoredIndex() {
        String stored = getPersistedString(DEFAULT_VALUE);
        for (int i = 0; i < fontItems.size(); i++) {
            if (fontItems.get(i).toPrefValue().equals(stored)) {
                return i;
            }
        }
        return -1;
    }

    /** Stores the font at the index (after the change listener agrees) and shows its name. */
    public void selectFont(int index) {
        FontItem item = fontItems.get(index);
        String value = item.toPrefValue();
        if (callChangeListener(value)) {
            persistString(value);
            checkedIndex = index;
            setSummary(item.name);
        }
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        if (refresh || fontItems.isEmpty()) {
            loadFonts();
        }
        checkedIndex = findStoredIndex();
        builder.setSingleChoiceItems(new MixedTypeListAdapter(this, 3), checkedIndex, (dialog, which) -> {
            selectFont(which);
            dialog.dismiss();
        });
        builder.setPositiveButton(null, null);
    }
}
