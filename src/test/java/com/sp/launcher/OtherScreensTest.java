package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;

import com.example.search.SearchActivity;
import com.sp.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.sp.launcher.appselect.AppsSelectActivity;
import com.sp.launcher.hide.ChoseNotificationAppActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void theShortcutPickerHandsBackTheChosenLauncherAction() {
        ShortcutActivity picker = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
        ListView list = picker.shortcutList;
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(picker.getString(R.string.shortcut_appdrawer), result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // The drawer's own intent: the home screen opens the drawer with it.
        Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        launcher.startIntent(null, shortcut, null);
        assertTrue(launcher.isAllAppsVisible());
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
    public void theWidgetsAppPickerAndTheNotificationAppPickerListTheInstalledApps() {
        AppsSelectActivity.startWidgetSelect(launcher, 7, 0, "com.sp.customwidget.ACTION_FREE_STYLE_SETTING_CHANGE", new ArrayList(), 4);
        AppsSelectActivity select = openStarted(AppsSelectActivity.class);
        assertFalse(select.isFinishing());
        assertTrue(listsTheApp(select.appsView.items));

        ChoseNotificationAppActivity.startWithExtra(launcher, "", "extra_notification_apps");
        ChoseNotificationAppActivity notify = openStarted(ChoseNotificationAppActivity.class);
        assertTrue(listsTheApp(notify.appList2));
    }

    @Test
    public void theGridPagerShowsTheInstalledAppsAndItsButtonClosesIt() {
        DraggableGridViewPagerTestActivity grid = Robolectric.buildActivity(DraggableGridViewPagerTestActivity.class).setup().get();
        // The apps load on Dispatchers.IO, then the main thread hides the progress and fills the pager.
        for (int i = 0; i < 500 && grid.binding.progressLayout.getVisibility() != android.view.View.GONE; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(android.view.View.GONE, grid.binding.progressLayout.getVisibility());
        assertTrue(listsTheApp(grid.pageList));
        assertEquals(grid.binding.gridViewPager, grid.gridViewPager);
        grid.binding.primaryButton.performClick();
        assertTrue(grid.isFinishing());

        // The weight watcher has no behaviour of its own: it only opens.
        assertFalse(Robolectric.buildActivity(ToggleWeightWatcher.class).setup().get().isFinishing());
    }
}
