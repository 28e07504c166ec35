package com.sp.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sp.da.billing.UpgradePrimeDialogActivity;
import com.sp.launcher.Launcher;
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

import unnamed.ItemSelection;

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
        shadowOf(Looper.getMainLooper()).idle();
        launcher.openSettings();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PreferenceFragment page() {
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the row of the page shown, as a user does. */
    private void tap(String key) {
        ListView list = page().getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, i);
                settings.getFragmentManager().executePendingTransactions();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + key);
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
        // Security and privacy has its own screen.
        tap("pref_common_security_and_privacy");
        assertEquals(CommonSecurityAndPrivacyPrefActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Up on the root page leaves the settings.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aGestureChosenIsStoredAndTheHomeScreenFollowsIt() {
        assertTrue(Workspace.mSwipeGestureOn);
        tap("pref_gesture");
        ListPreference swipeDown = (ListPreference) page().findPreference("pref_guesture_swipe_down");
        tap("pref_guesture_swipe_down");
        // The list's dialog: "none" (value 0) chosen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int none = swipeDown.findIndexOfValue("0");
        dialog.getListView().performItemClick(null, none, none);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(settings).getString("pref_guesture_swipe_down", null));
        assertEquals(swipeDown.getEntries()[none], swipeDown.getSummary());
        assertFalse(Workspace.mSwipeGestureOn);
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
