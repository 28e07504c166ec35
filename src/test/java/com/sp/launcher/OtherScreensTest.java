package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.example.search.SearchActivity;
import com.gardera.launcher.model.data.ItemInfo;
import com.sp.da.billing.HomeSettings;
import com.sp.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.sp.launcher.appselect.AppsSelectActivity;
import com.sp.launcher.hide.ChoseNotificationAppActivity;
import com.sp.launcher.setting.pref.SettingsActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppInfo;
import unnamed.ItemIntent;

/** The smaller screens, each opened the way the program opens it once the home screen runs. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    private Launcher launcher;

    @Before
    public void startTheHomeScreen() {
        HomeScreenFixture.setUp();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
    }

    private <T extends Activity> T openStarted(Class<T> type) {
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static boolean listsTheApp(ArrayList<?> apps) {
        for (Object app : apps) {
            if (HomeScreenFixture.APP.equals(((AppInfo) app).componentName.getPackageName())) return true;
        }
        return false;
    }

    /** Picks the row titled name in the launcher's shortcut picker: the shortcut's icon it puts on the home. */
    private View pickShortcut(int name) throws InterruptedException {
        ShortcutActivity picker = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
        for (int i = 0; i < picker.shortcuts.size(); i++) {
            if (((unnamed.LauncherActionShortcut) picker.shortcuts.get(i)).titleRes == name) picker.shortcutList.performItemClick(null, i, i);
        }
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked shortcut goes on the home as an installed shortcut does.
        picker.sendBroadcast(new Intent(InstallShortcutReceiver.ACTION_INSTALL_SHORTCUT).putExtras(shadowOf(picker).getResultIntent()));
        // It is placed from a background launch, then bound on the main thread.
        HomeScreenFixture.idle();
        View[] icon = new View[1];
        HomeScreenFixture.idleUntil(() -> {
            for (View v : launcher.workspace.getAllItemViews()) {
                if (v.getTag() instanceof ItemInfo && picker.getString(name).equals(String.valueOf(((ItemInfo) v.getTag()).title))) icon[0] = v;
            }
            return icon[0] != null;
        });
        if (icon[0] == null) throw new AssertionError("no icon " + picker.getString(name));
        return icon[0];
    }

    @Test
    public void theShortcutsPickedForTheHomeRunTheirLauncherActions() throws Exception {
        pickShortcut(R.string.shortcut_appdrawer).performClick();
        assertTrue(launcher.isAllAppsVisible());
        launcher.hideAppsView();
        pickShortcut(R.string.shortcut_edit_mode).performClick();
        assertTrue(launcher.workspace.isInOverviewMode());
        launcher.workspace.exitOverviewMode(false);
        shadowOf(launcher).clearNextStartedActivities();
        pickShortcut(R.string.setting_guesture_and_buttons).performClick();
        Intent gestures = shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.sp.launcher.setting.pref.SettingsActivity.class.getName(), gestures.getComponent().getClassName());
        assertEquals("gueture", gestures.getStringExtra("fragment_title"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theT9KeypadsKeysEachShowTheirOwnMark() throws Exception {
        // The tool box's "T9 search" shortcut opens the keypad over the home.
        launcher.startIntent(null, Intent.parseUri(launcher.getPackageName() + "://kk_t9_search/", 0), null);
        TNineAppSearch t9 = (TNineAppSearch) launcher.tNineSearchView;
        android.widget.ImageButton[] keys = {t9.buttonZero, t9.buttonOne, t9.buttonTwo, t9.buttonThree, t9.buttonFour,
                t9.buttonFive, t9.buttonSix, t9.buttonSeven, t9.buttonEight, t9.buttonNine, t9.buttonBack, t9.buttonDelete};
        java.util.List<android.graphics.Bitmap> shown = new ArrayList<>();
        for (android.widget.ImageButton key : keys) {
            android.graphics.drawable.Drawable mark = key.getDrawable();
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
            mark.setBounds(0, 0, 48, 48);
            mark.draw(new android.graphics.Canvas(drawn));
            assertFalse(key.getContentDescription().toString(), drawn.sameAs(android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)));
            for (android.graphics.Bitmap other : shown) assertFalse(key.getContentDescription().toString(), drawn.sameAs(other));
            shown.add(drawn);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDrawersSearchPanelHidesWhatIsUnderItsResultRows() throws Exception {
        // The drawer, then its search button.
        launcher.startIntent(null, Intent.parseUri(launcher.getPackageName() + "://kk_launcher_custompageview/", 0), null);
        launcher.appsCustomizeTabHost.tabBar.performClick();
        AppsSearchView search = launcher.dragLayer.findViewById(R.id.apps_search_view);
        search.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        search.layout(0, 0, 320, 470);
        // Over black and over white, the empty end of the first result row looks the same.
        int[] seen = new int[2];
        for (int i = 0; i < 2; i++) {
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(drawn);
            canvas.drawColor(i == 0 ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
            search.draw(canvas);
            seen[i] = drawn.getPixel(310, search.resultList.getTop() + 10);
        }
        assertEquals(Integer.toHexString(seen[0]), Integer.toHexString(seen[1]));
    }

    @Test
    public void theSearchScreenListsTheAppsWhoseNameHoldsTheQuery() {
        SearchActivity.launch(launcher, true);
        SearchActivity search = openStarted(SearchActivity.class);
        search.queryView.setText("notes");
        assertEquals(1, search.resultsAdapter.items.size());
        Intent launch = ((ItemIntent) search.resultsAdapter.items.get(0)).intent;
        assertEquals(new ComponentName(HomeScreenFixture.APP, HomeScreenFixture.APP + ".Main"), launch.getComponent());
        search.queryView.setText("nothing like it");
        assertTrue(search.resultsAdapter.items.isEmpty());
    }

    @Test
    public void theWidgetsAppPickerListsTheInstalledApps() {
        AppsSelectActivity.startWidgetSelect(launcher, 7, 0, "com.sp.customwidget.ACTION_FREE_STYLE_SETTING_CHANGE", new ArrayList(), 4);
        AppsSelectActivity select = openStarted(AppsSelectActivity.class);
        assertFalse(select.isFinishing());
        assertTrue(listsTheApp(select.appsView.items));
    }

    /** The row of APP in the notification app picker's list, laid out on the screen. */
    private static View notificationRow(ChoseNotificationAppActivity notify) {
        ListView list = notify.appList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeScreenFixture.APP.equals(((AppInfo) list.getChildAt(i).getTag()).componentName.getPackageName())) return list.getChildAt(i);
        }
        throw new AssertionError("no row of " + HomeScreenFixture.APP);
    }

    @Test
    public void theNotificationAppPickerMarksTheAppTappedAndDoneStoresIt() {
        // The settings' notification page: its missed-call count row opens the picker, and stays off until Done.
        SettingsActivity settings = HomeSettings.fromHome(launcher);
        HomeSettings.tap(settings, "pref_notification");
        HomeSettings.tap(settings, "pref_more_missed_call_count");
        PreferenceFragment page = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertFalse(((TwoStatePreference) page.findPreference("pref_more_missed_call_count")).isChecked());
        ChoseNotificationAppActivity notify = HomeSettings.started(settings, ChoseNotificationAppActivity.class).get();
        assertTrue(listsTheApp(notify.appList2));
        notificationRow(notify).performClick();
        assertTrue(((RadioButton) notificationRow(notify).findViewById(R.id.markNotification)).isChecked());
        notify.findViewById(R.id.done).performClick();
        assertTrue(notify.isFinishing());
        assertEquals(HomeScreenFixture.APP + ";" + HomeScreenFixture.APP + ".Main;notes;",
                PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_more_missed_call_count_string", null));
        assertTrue(((TwoStatePreference) page.findPreference("pref_more_missed_call_count")).isChecked());
    }

    @Test
    public void theNotificationAppPickerStartedInANewProcessStoresTheAppUnderItsRow() {
        SettingsActivity settings = HomeSettings.fromHome(launcher);
        HomeSettings.tap(settings, "pref_notification");
        HomeSettings.tap(settings, "pref_more_missed_call_count");
        // The system ended the process before the picker started: its static fields are new.
        ChoseNotificationAppActivity.extraKey = null;
        ChoseNotificationAppActivity notify = HomeSettings.started(settings, ChoseNotificationAppActivity.class).get();
        notificationRow(notify).performClick();
        assertTrue(((RadioButton) notificationRow(notify).findViewById(R.id.markNotification)).isChecked());
        notify.findViewById(R.id.done).performClick();
        assertEquals(HomeScreenFixture.APP + ";" + HomeScreenFixture.APP + ".Main;notes;",
                PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_more_missed_call_count_string", null));
    }

    @Test
    public void theGridPagerShowsTheInstalledAppsAndItsButtonClosesIt() throws Exception {
        DraggableGridViewPagerTestActivity grid = Robolectric.buildActivity(DraggableGridViewPagerTestActivity.class).setup().get();
        // The apps load on Dispatchers.IO, then the main thread hides the progress and fills the pager.
        HomeScreenFixture.idleUntil(() -> grid.binding.progressLayout.getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.GONE, grid.binding.progressLayout.getVisibility());
        assertTrue(listsTheApp(grid.pageList));
        assertEquals(grid.binding.gridViewPager, grid.gridViewPager);
        grid.binding.primaryButton.performClick();
        assertTrue(grid.isFinishing());
    }
}
