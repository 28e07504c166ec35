package com.sp.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.ChoseAppsActivity;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;
import com.sp.launcher.setting.pref.DrawerSortingPrefActivity;
import com.sp.launcher.setting.pref.SettingsActivity;
import com.sp.da.billing.HomeSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The setting screens, each reached as a user reaches it (through the settings opened from the home
 * screen, or as the manifest declares the ones nothing opens): it shows the stored value and stores
 * the one the user changes, under the key the launcher reads.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        return open(screen, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    /** A user's step on a seek bar: the arrow key moves it by its key increment. */
    private static void stepRight(SeekBar bar) {
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    @Test
    public void iconLayoutShowsTheDesktopIconSizeAndStoresTheNewOneThatTheHomesIconsTake() {
        prefs.edit().putFloat("pref_desktop_icon_scale", 0.8f).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        // An app installed while the home runs gets an icon on the first page (the new home's dock is full).
        HomeScreenFixture.installWhileRunning("com.example.app0");
        IconLayoutActivity screen = open(IconLayoutActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), IconLayoutActivity.class)
                        .putExtra("AppearanceType", "desktop")).get();
        SeekBar bar = screen.getContent().iconScaleBar;
        assertEquals(30, bar.getProgress());
        assertEquals("80 %", screen.getContent().iconScaleText.getText().toString());
        stepRight(bar);
        assertEquals(0.8f + bar.getKeyProgressIncrement() / 100f, prefs.getFloat("pref_desktop_icon_scale", 0f), 0.001f);
        assertEquals(0.8f, prefs.getFloat("pref_drawer_icon_scale", 0.8f), 0f);
        float scale = prefs.getFloat("pref_desktop_icon_scale", 0f);
        for (View icon : launcher.workspace.getAllItemViews()) {
            if (icon instanceof android.widget.TextView && ((com.gardera.launcher.model.data.ItemInfo) icon.getTag()).container == Launcher.CONTAINER_DESKTOP) {
                assertEquals((int) (unnamed.IconUtils.iconBaseWidth * scale),
                        ((android.widget.TextView) icon).getCompoundDrawables()[1].getBounds().width());
                return;
            }
        }
        throw new AssertionError("no icon on the pages");
    }

    @Test
    public void iconLayoutStoresHiddenLabelsUnderTheHomesKeyAndShowsThemHiddenOnTheNextVisit() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), IconLayoutActivity.class)
                .putExtra("AppearanceType", "desktop");
        IconLayoutActivity screen = open(IconLayoutActivity.class, intent).get();
        assertTrue(screen.getContent().showLabelSwitch.isChecked());
        screen.getContent().showLabelSwitch.performClick();
        assertTrue(prefs.getBoolean("pref_desktop_hide_icon_label", false));
        screen = open(IconLayoutActivity.class, intent).get();
        assertFalse(screen.getContent().showLabelSwitch.isChecked());
        assertFalse(screen.bubbleViews.get(0).textVisible);
    }

    @Test
    public void dockBackgroundShowsTheStoredShapeAndAlphaAndStoresTheChangedOnesThatTheDockTakes() {
        prefs.edit().putInt("pref_dock_background_shape", 3).putInt("pref_dock_background_alpha", 40).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SettingsActivity settings = HomeSettings.fromHome(launcher);
        HomeSettings.tap(settings, "pref_dock");
        HomeSettings.tap(settings, "pref_dock_background");
        ActivityController<DockBgSettingActivity> controller = HomeSettings.started(settings, DockBgSettingActivity.class);
        DockBgSettingActivity screen = controller.get();
        RadioGroup shapes = screen.findViewById(R.id.dock_shape_group);
        SeekBar alpha = screen.findViewById(R.id.dock_alpha_seekBar);
        assertEquals(R.id.shape_round, shapes.getCheckedRadioButtonId());
        assertEquals(40, alpha.getProgress());
        screen.findViewById(R.id.shape_rectangle).performClick();
        alpha.setProgress(60);
        screen.findViewById(R.id.dock_bg_enable).performClick();
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, prefs.getInt("pref_dock_background_shape", 0));
        assertEquals(60, prefs.getInt("pref_dock_background_alpha", 0));
        // The running home's dock (Hotseat) takes them: shape 2, 40 % opaque (alpha 102 of 255).
        unnamed.TabIndicatorDrawable dockBg = (unnamed.TabIndicatorDrawable) launcher.getHotseat().getBackground();
        assertEquals(2, dockBg.shape);
        assertEquals(102, dockBg.alpha);
    }

    @Test
    public void searchStyleShowsTheStoredLogoAndStoresTheChosenBackground() {
        prefs.edit().putInt("pref_search_bar_logo", 2).putInt("pref_search_bar_background", 0).commit();
        SettingsActivity settings = HomeSettings.open("pref_search");
        HomeSettings.tap(settings, "pref_search_bar_style");
        ActivityController<SearchStyleActivity> controller = HomeSettings.started(settings, SearchStyleActivity.class);
        SearchStyleActivity screen = controller.get();
        assertEquals(R.id.search_color_google_logo, ((RadioGroup) screen.findViewById(R.id.search_logo_group)).getCheckedRadioButtonId());
        screen.findViewById(R.id.search_round_bg).performClick();
        controller.pause();
        assertEquals(1, prefs.getInt("pref_search_bar_background", 0));
        assertEquals(2, prefs.getInt("pref_search_bar_logo", 0));
    }

    @Test
    public void moreAppsCountListsTheAppsAndStoresTheOneTickedForABadge() {
        HomeScreenFixture.setUp();
        Robolectric.buildActivity(Launcher.class).setup();
        HomeScreenFixture.idle();
        MoreAppsCountActivity screen = open(MoreAppsCountActivity.class).get();
        RecyclerView list = screen.findViewById(R.id.more_badge_apps_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (HomeScreenFixture.APP.equals(((com.gardera.launcher.model.data.AppInfo) screen.installedApps.get(holder.getAdapterPosition())).componentName.getPackageName())) {
                row = list.getChildAt(i);
            }
        }
        CheckBox box = row.findViewById(R.id.cb_badge_app);
        assertFalse(box.isChecked());
        row.performClick();
        assertTrue(box.isChecked());
        assertTrue(prefs.getString("pref_show_badge_app", "").contains(HomeScreenFixture.APP));
    }

    @Test
    public void liquidGlassShowsTheStoredCornerAndApplyStoresTheSliders() {
        prefs.edit().putFloat("pref_lg_corner_radius", 25f).commit();
        LiquidGlassViewConfigActivity screen = open(LiquidGlassViewConfigActivity.class).get();
        assertEquals(25f, screen.cornerSlider.getValue(), 0f);
        screen.blurRadiusSlider.setValue(12f);
        screen.applyButton.performClick();
        assertEquals(12f, prefs.getFloat("pref_lg_blur_radius", 0f), 0f);
        assertEquals(25f, prefs.getFloat("pref_lg_corner_radius", 0f), 0f);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void securityAndPrivacyShowsItsSwitchesAndStoresTheAppsPicked() {
        prefs.edit().putBoolean("pref_common_enable_private_folder", true).commit();
        HomeScreenFixture.setUp();
        SettingsActivity settings = HomeSettings.fromHome(Robolectric.buildActivity(Launcher.class).setup().get());
        HomeSettings.tap(settings, "pref_common_security_and_privacy");
        CommonSecurityAndPrivacyPrefActivity screen = HomeSettings.started(settings, CommonSecurityAndPrivacyPrefActivity.class).get();
        PreferenceFragment page = (PreferenceFragment) screen.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(((android.preference.CheckBoxPreference) page.findPreference("pref_common_enable_private_folder")).isChecked());
        // "Apps to lock" opens the app picker: the user ticks an app and taps Done.
        tapRow(page, "pref_common_select_application");
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ChoseAppsActivity.class.getName(), pick.getComponent().getClassName());
        ChoseAppsActivity picker = Robolectric.buildActivity(ChoseAppsActivity.class, pick).setup().get();
        ListView apps = picker.findViewById(R.id.appList);
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 1920);
        for (int i = 0; i < apps.getChildCount(); i++) {
            unnamed.AppInfo app = (unnamed.AppInfo) apps.getChildAt(i).getTag();
            if (HomeScreenFixture.APP.equals(app.componentName.getPackageName())) apps.getChildAt(i).performClick();
        }
        picker.findViewById(R.id.done).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(HomeScreenFixture.APP + "/" + HomeScreenFixture.APP + ".Main;", prefs.getString("pref_common_select_application", null));
    }

    @Test
    public void drawerSortingStoresTheSortChosenAndOffersTheAzBarOnlyForAToZ() {
        DrawerSortingPrefActivity screen = open(DrawerSortingPrefActivity.class).get();
        PreferenceFragment page = (PreferenceFragment) screen.getFragmentManager().findFragmentById(R.id.drawer_sorting_container);
        // Its rows show under the toolbar.
        ListView rows = page.getView().findViewById(android.R.id.list);
        assertEquals(page.getPreferenceScreen().getPreferenceCount(), rows.getChildCount());
        assertTrue(page.findPreference("pref_drawer_enable_quick_A_Z_bar").isEnabled());
        tapRow(page, "pref_apps_sort_new_second");
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        choices.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        String[] values = screen.getResources().getStringArray(R.array.pref_apps_sort_new_values);
        assertEquals(values[1], prefs.getString("pref_apps_sort_new_second", null));
        assertFalse(page.findPreference("pref_drawer_enable_quick_A_Z_bar").isEnabled());
    }

    /** Taps the page's row of the key, as a user does. */
    private static void tapRow(PreferenceFragment page, String key) {
        ListView rows = page.getView().findViewById(android.R.id.list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof android.preference.Preference && key.equals(((android.preference.Preference) item).getKey())) {
                rows.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
