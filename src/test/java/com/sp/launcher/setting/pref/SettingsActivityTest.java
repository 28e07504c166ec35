package com.sp.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.colorpicker.ColorPickerPreference;
import com.gardera.launcher.model.data.ItemInfo;
import com.sp.da.billing.UpgradePrimeDialogActivity;
import com.sp.launcher.BubbleTextView;
import com.sp.launcher.CellLayout;
import com.sp.launcher.Folder;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.R;
import com.sp.launcher.Workspace;
import com.sp.launcher.setting.fragment.DesktopPreFragment;
import com.sp.launcher.setting.fragment.LauncherSettingFragment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.gardera.launcher.model.data.AppInfo;
import unnamed.DeviceProfile;
import unnamed.FavoritesContract;
import unnamed.FolderInfo2;
import unnamed.ItemSelection;
import unnamed.LauncherShortcutInfo;

/**
 * The settings screen as the home screen opens it: its sections, each section's page, and a
 * setting that the running home screen takes up.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Launcher launcher;
    private SettingsActivity settings;

    @Before
    public void openFromTheHomeScreen() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        // An app installed while the home runs gets an icon on the first page (the new home's dock is full).
        HomeScreenFixture.installWhileRunning("com.example.app0");
        settings = com.sp.da.billing.HomeSettings.fromHome(launcher);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(settings);
    }

    /** An app's icon on a page of the home (not in the dock); the launcher makes it anew on a change. */
    private View desktopIcon() {
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof BubbleTextView && ((ItemInfo) v.getTag()).container == Launcher.CONTAINER_DESKTOP) return v;
        }
        throw new AssertionError("no icon on the pages");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private PreferenceFragment page() {
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the row of the page shown, as a user does. */
    private void tap(String key) {
        com.sp.da.billing.HomeSettings.tap(settings, key);
    }

    @Test
    public void eachSectionOfTheRootPageOpensItsPage() {
        assertTrue(page() instanceof LauncherSettingFragment);
        // The first visit of an unpaid user shows the premium offer over the page; its close button takes it off.
        View offer = settings.getWindow().getDecorView().findViewById(R.id.prime_tips_container);
        offer.findViewById(R.id.close).performClick();
        assertNull(settings.getWindow().getDecorView().findViewById(R.id.prime_tips_container));
        String[] sections = {"pref_desktop", "pref_dock", "pref_drawer", "pref_folder", "pref_theme", "pref_gesture",
                "pref_notification", "pref_search", "pref_more", "pref_about_settings"};
        for (String key : sections) {
            String fragment = page().findPreference(key).getFragment();
            tap(key);
            assertEquals(key, fragment, page().getClass().getName());
            assertTrue(key, page().getPreferenceScreen().getPreferenceCount() > 0);
            settings.onBackPressed();
            assertTrue(page() instanceof LauncherSettingFragment);
        }
        // The about page names the version the manifest gives.
        tap("pref_about_settings");
        assertEquals("Version 1.0", page().findPreference("pref_version").getTitle().toString());
        settings.onBackPressed();
        // Security and privacy has its own screen.
        tap("pref_common_security_and_privacy");
        assertEquals(CommonSecurityAndPrivacyPrefActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Up on the root page leaves the settings.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    /** Picks the value in the list preference's dialog, as a user does. */
    private void choose(String key, String value) {
        tap(key);
        ListPreference list = (ListPreference) page().findPreference(key);
        int index = list.findIndexOfValue(value);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGestureChosenIsStoredAndTheHomeScreenFollowsIt() {
        assertTrue(Workspace.mSwipeGestureOn);
        tap("pref_gesture");
        // The page stores the lists' defaults: swipe up keeps the action the launcher reads by default (4, the drawer).
        assertEquals("4", prefs().getString("pref_guesture_swipe_up", null));
        choose("pref_guesture_swipe_down", "0");
        ListPreference swipeDown = (ListPreference) page().findPreference("pref_guesture_swipe_down");
        assertEquals("0", prefs().getString("pref_guesture_swipe_down", null));
        assertEquals(swipeDown.getEntries()[swipeDown.findIndexOfValue("0")], swipeDown.getSummary());
        assertTrue(Workspace.mSwipeGestureOn);
        choose("pref_guesture_swipe_up", "0");
        assertFalse(Workspace.mSwipeGestureOn);
    }

    @Test
    public void theLabelColourPickedAndHiddenLabelsReachTheHomesIcons() {
        assertTrue(((BubbleTextView) desktopIcon()).textVisible);
        tap("pref_desktop");
        tap("pref_desktop_icon_label_color");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), GridLayout.class).getChildAt(6).performClick();
        assertEquals(ColorPickerPreference.PALETTE[6], prefs().getInt("pref_desktop_icon_label_color", 0));
        assertEquals(ColorPickerPreference.PALETTE[6], ((BubbleTextView) desktopIcon()).getCurrentTextColor());
        tap("pref_desktop_hide_icon_label");
        assertTrue(prefs().getBoolean("pref_desktop_hide_icon_label", false));
        BubbleTextView icon = (BubbleTextView) desktopIcon();
        assertFalse(icon.textVisible);
        assertEquals(Color.TRANSPARENT, icon.getCurrentTextColor());
    }

    @Test
    public void theGridSizeChosenIsStoredAndTheHomesPagesTakeIt() {
        DeviceProfile profile = launcher.deviceProfile;
        float rows = profile.numRows, columns = profile.numColumns;
        try {
            tap("pref_desktop");
            tap("pref_desktop_grid_size");
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            ((NumberPicker) dialog.findViewById(R.id.picker1)).setValue(6);
            ((NumberPicker) dialog.findViewById(R.id.picker2)).setValue(5);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(6, prefs().getInt("pref_desktop_grid_row_size", 0));
            assertEquals(5, prefs().getInt("pref_desktop_grid_cloumn_size", 0));
            CellLayout home = launcher.workspace.getCurrentDropLayout();
            assertEquals(5, home.getCountX());
            assertEquals(6, home.getCountY());
        } finally {
            // The profile is the process's: later tests start from the first one.
            profile.numRows = rows;
            profile.numColumns = columns;
        }
    }

    @Test
    public void theFolderStyleChosenIsStoredAndTheHomesFoldersTakeIt() {
        // A folder of two apps on the first page's last row, bound as a change of the favorites brings it.
        FolderInfo2 folder = new FolderInfo2();
        folder.title = "Tools";
        CellLayout home = launcher.workspace.getCurrentDropLayout();
        LauncherModel.addItemToDatabase(launcher, folder, Launcher.CONTAINER_DESKTOP,
                launcher.workspace.getIdForScreen(home), 0, home.getCountY() - 1);
        for (int i = 0; i < 2; i++) {
            LauncherShortcutInfo app = new LauncherShortcutInfo();
            app.intent = AppInfo.makeLaunchIntent(new ComponentName("com.example.app" + i, "com.example.app" + i + ".Main"));
            app.title = "app" + i;
            LauncherModel.addItemToDatabase(launcher, app, folder.id, 0, i, 0);
        }
        HomeScreenFixture.idle();
        launcher.getContentResolver().notifyChange(FavoritesContract.CONTENT_URI, null);
        HomeScreenFixture.idle();
        assertTrue(folderIcon().folder.defaultStyle);
        tap("pref_folder");
        choose("pref_folder_style", "galaxy_style");
        HomeScreenFixture.idle();
        assertEquals("galaxy_style", prefs().getString("pref_folder_style", null));
        assertFalse(folderIcon().folder.defaultStyle);
        assertTrue(Folder.galaxyStyle);
    }

    private FolderIcon folderIcon() {
        for (View v : launcher.workspace.getAllItemViews()) if (v instanceof FolderIcon) return (FolderIcon) v;
        throw new AssertionError("no folder on the home");
    }

    @Test
    public void theDockIconCountChosenIsStoredAndTheDockTakesIt() {
        DeviceProfile profile = launcher.deviceProfile;
        float count = profile.hotseatCount;
        try {
            tap("pref_dock");
            com.sp.launcher.setting.sub.IconListPreference icons =
                    (com.sp.launcher.setting.sub.IconListPreference) page().findPreference("pref_dock_icons");
            tap("pref_dock_icons");
            ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            int four = icons.findIndexOfValue("4");
            list.performItemClick(null, four, four);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("4", prefs().getString("pref_dock_icons", null));
            assertEquals(4, launcher.hotseat.getCountX());
        } finally {
            profile.hotseatCount = count;
        }
    }

    @Test
    public void theThemePagesTextSizeDialogStoresTheSizeChosen() {
        tap("pref_theme");
        tap("pref_theme_all_text_size");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(R.id.drawerIconSizeseekBar);
        assertEquals(100, bar.getProgress());
        bar.setProgress(120);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.2f, PreferenceManager.getDefaultSharedPreferences(settings).getFloat("pref_theme_all_text_size", 0f), 0.001f);
        assertEquals("120%", page().findPreference("pref_theme_all_text_size").getSummary().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theFontScanCountsTheFontsOnTheStorageAndClosesItsDialog() throws Exception {
        File fonts = new File(Environment.getExternalStorageDirectory(), "Fonts");
        fonts.mkdirs();
        new File(fonts, "Hand.ttf").createNewFile();
        tap("pref_theme");
        tap("pref_theme_scan_font");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView count = dialog.findViewById(R.id.theme_scan_font_count);
        // The scan runs on its own looper and reports to the dialog on the main one.
        shadowOf((Looper) ItemSelection.getInstance().dragItem).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings.getString(R.string.pref_theme_scan_font_count, 1), count.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPremiumSettingOffersTheUpgradeInsteadOfItsDialog() {
        tap("pref_desktop");
        assertTrue(page() instanceof DesktopPreFragment);
        shadowOf(settings).clearNextStartedActivities();
        tap("pref_desktop_icon_scale");
        assertEquals(UpgradePrimeDialogActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
