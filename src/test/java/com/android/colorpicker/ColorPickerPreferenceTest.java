package com.android.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ListView;

import com.sp.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.sp.launcher.setting.fragment.FolderPreFragment;
import com.sp.launcher.setting.pref.SettingsActivity;

// The folder settings page as the settings screen opens it (its "Folder" row).
@RunWith(RobolectricTestRunner.class)
public class ColorPickerPreferenceTest {

    private Activity activity;
    private ColorPickerPreference backgroundColor;
    private SharedPreferences prefs;

    @Before
    public void openFolderPage() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment root = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        ListView rows = root.getView().findViewById(android.R.id.list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) == root.findPreference("pref_folder")) rows.performItemClick(null, i, i);
        }
        activity.getFragmentManager().executePendingTransactions();
        PreferenceFragment page = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page instanceof FolderPreFragment);
        backgroundColor = (ColorPickerPreference) page.findPreference("pref_folder_background_color");
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void pickedColourIsStoredUnderTheKeyFolderIconReads() {
        backgroundColor.setColor(0xff336699);
        assertEquals(0xff336699, prefs.getInt("pref_folder_background_color", -1));
    }

    @Test
    public void xmlDefaultIsStoredWhenNothingIsYet() {
        assertEquals(0xffffffff, prefs.getInt("pref_folder_background_color", 0));
        assertEquals(0xff000000, prefs.getInt("pref_folder_icon_label_color", 0));
    }

    @Test
    public void vetoedColourIsNotStored() {
        backgroundColor.setOnPreferenceChangeListener((preference, newValue) -> false);
        backgroundColor.setColor(0xff336699);
        assertEquals(0xffffffff, prefs.getInt("pref_folder_background_color", 0));
    }

    @Test
    public void swatchClickInThePickerStoresItsColourAndCloses() {
        backgroundColor.showPicker();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        GridLayout grid = findGrid(dialog.getWindow().getDecorView());
        assertNotNull(grid);
        // The seventh swatch is the first colour of the second row.
        grid.getChildAt(6).performClick();
        assertEquals(ColorPickerPreference.PALETTE[6], prefs.getInt("pref_folder_background_color", 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hexTextIsReadWithAndWithoutAlpha() {
        assertEquals(0xff336699, ColorPickerPreference.convertToColorInt("#336699"));
        assertEquals(0x80336699, ColorPickerPreference.convertToColorInt("80336699"));
        assertThrows(IllegalArgumentException.class, () -> ColorPickerPreference.convertToColorInt("#3366"));
        assertThrows(IllegalArgumentException.class, () -> ColorPickerPreference.convertToColorInt("#zz3366"));
    }

    private static GridLayout findGrid(View view) {
        if (view instanceof GridLayout) {
            return (GridLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GridLayout found = findGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
