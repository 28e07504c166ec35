package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gardera.launcher.model.data.ItemInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The app drawer: opened by the dock's drawer button or a swipe up on the dock, every app in the sort setting's order, a tap starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppsDrawerTest {
    @Before
    public void installApps() {
        install("com.example.mail", "Mail");
        install("com.example.camera", "camera");
        install("com.example.beijing", "北京");
    }

    private void install(String pkg, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        activity.exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(LauncherModel.workerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The dock's drawer button, by its label, as the provider's default layout puts it there. */
    static View drawerButton(Launcher launcher) {
        for (View v : launcher.workspace.getAllItemViews()) {
            Object tag = v.getTag();
            if (tag instanceof com.gardera.launcher.model.data.ItemInfo
                    && ((com.gardera.launcher.model.data.ItemInfo) tag).container == Launcher.CONTAINER_HOTSEAT
                    && launcher.getString(R.string.shortcut_appdrawer).contentEquals(((TextView) v).getText())) return v;
        }
        return null;
    }

    /** Opens the drawer the way a user does: a tap on the dock's drawer button. */
    static void openDrawer(Launcher launcher) {
        drawerButton(launcher).performClick();
    }

    /** Sends a touch through the launcher's window at (x, y) of the drag layer. */
    private static void touch(Launcher launcher, int action, float x, float y, long down, long time) {
        MotionEvent ev = MotionEvent.obtain(down, time, action, x, y, 0);
        launcher.dragLayer.dispatchTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void aSwipeUpOnTheDockOpensTheDrawer() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        android.graphics.Rect dock = new android.graphics.Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(launcher.mHotseat, dock);
        // From a dock icon straight up over the pages.
        float x = dock.left + dock.width() / 10f, y = dock.centerY();
        long t = SystemClock.uptimeMillis();
        touch(launcher, MotionEvent.ACTION_DOWN, x, y, t, t);
        for (int i = 1; i <= 5; i++) touch(launcher, MotionEvent.ACTION_MOVE, x, y - i * dock.height() / 2f, t, t + i * 10);
        touch(launcher, MotionEvent.ACTION_UP, x, y - 3 * dock.height(), t, t + 60);
        idle();
        assertTrue(launcher.isAllAppsVisible());
        assertTrue(shownTitles(launcher).contains("Mail"));
    }

    private static ArrayList<String> shownTitles(Launcher launcher) {
        ArrayList<String> titles = new ArrayList<>();
        // The launcher's own entry is in the drawer too; only the apps installed here are compared.
        for (View icon : launcher.appsCustomizeContent.getAppIcons()) {
            String pkg = ((unnamed.AppInfo) icon.getTag()).componentName.getPackageName();
            if (pkg.startsWith("com.example.")) titles.add(((TextView) icon).getText().toString());
        }
        return titles;
    }

    @Test
    public void drawerShortcutOpensEveryAppAToZAndATapStartsIt() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        assertFalse(launcher.isAllAppsVisible());
        // A tap on the drawer button, which a new home has in its dock.
        openDrawer(launcher);
        assertTrue(launcher.isAllAppsVisible());
        // A-Z, a Chinese name by its pinyin (bei jing).
        assertEquals(Arrays.asList("北京", "camera", "Mail"), shownTitles(launcher));

        shadowOf(launcher).clearNextStartedActivities();
        View camera = null;
        for (View icon : launcher.appsCustomizeContent.getAppIcons()) {
            if ("camera".contentEquals(((TextView) icon).getText())) camera = icon;
        }
        camera.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.camera", "com.example.camera.Main"), started.getComponent());

        launcher.onBackPressed();
        assertFalse(launcher.isAllAppsVisible());
    }

    @Test
    public void drawerSettingsSortInstallDateGridAndLabelsChangeIt() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        for (Object o : launcher.allApps) {
            unnamed.AppInfo app = (unnamed.AppInfo) o;
            String pkg = app.componentName.getPackageName();
            app.installTime = pkg.endsWith("camera") ? 300 : pkg.endsWith("mail") ? 200 : 100;
        }
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_apps_sort_new_second", "2").commit();
        openDrawer(launcher);
        assertEquals(Arrays.asList("camera", "Mail", "北京"), shownTitles(launcher));

        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_apps_sort_new_second", "0").commit();
        launcher.appsCustomizeContent.refresh();
        assertEquals(Arrays.asList("北京", "camera", "Mail"), shownTitles(launcher));
        assertEquals(1, launcher.appsCustomizeContent.getChildCount());

        // A grid of 2 x 1 in the drawer settings: two apps a page.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putInt("pref_drawer_grid_cloumn_size", 2).putInt("pref_drawer_grid_row_size", 1).commit();
        launcher.appsCustomizeContent.refresh();
        assertEquals((launcher.allApps.size() + 1) / 2, launcher.appsCustomizeContent.getChildCount());

        // Labels of two lines, in the label colour chosen.
        assertEquals(1, ((TextView) launcher.appsCustomizeContent.getAppIcons().get(0)).getMaxLines());
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_drawer_display_label_as_two_lines", true)
                .putInt("pref_drawer_icon_label_color", 0xFFFF0000).commit();
        launcher.appsCustomizeContent.refresh();
        assertEquals(2, ((TextView) launcher.appsCustomizeContent.getAppIcons().get(0)).getMaxLines());
        assertEquals(0xFFFF0000, ((TextView) launcher.appsCustomizeContent.getAppIcons().get(0)).getCurrentTextColor());
    }

    private static View shownIcon(Launcher launcher, String title) {
        for (View icon : launcher.appsCustomizeContent.getAppIcons()) {
            if (title.contentEquals(((TextView) icon).getText())) return icon;
        }
        return null;
    }

    @Test
    public void mostUsedSortPutsTheAppLaunchedMostFirst() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        openDrawer(launcher);
        assertEquals("Mail", shownTitles(launcher).get(2));
        // Mail started six times from the drawer: the launcher counts each launch.
        for (int i = 0; i < 6; i++) shownIcon(launcher, "Mail").performClick();
        String mail = "com.example.mail/com.example.mail.Main";
        waitFor(() -> unnamed.FavoriteStore.getInstance(launcher).getFavoritesByCount().contains(mail));

        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_apps_sort_new_second", "1").commit();
        openDrawer(launcher);
        assertEquals("Mail", shownTitles(launcher).get(0));
    }

    @Test
    public void aVerticalSlideOrientationMovesTheDrawerPagesUpAndDown() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_drawer_slide_orientation", "Vertical")
                .putInt("pref_drawer_grid_cloumn_size", 2).putInt("pref_drawer_grid_row_size", 1).commit();
        openDrawer(launcher);
        AppsCustomizePagedView drawer = launcher.appsCustomizeContent;
        drawer.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 480, 800);
        assertEquals(drawer.getChildAt(0).getLeft(), drawer.getChildAt(1).getLeft());
        assertTrue(drawer.getChildAt(1).getTop() >= 800);
        drawer.setCurrentPage(1);
        assertEquals(0, drawer.getScrollX());
        assertTrue(drawer.getScrollY() >= 800);
    }

    @Test
    public void verticalWithCategoryListsTheAppsUnderTheirFirstLetters() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_drawer_slide_orientation", "Vertical with category").commit();
        openDrawer(launcher);
        com.sp.launcher.list.PinnedHeaderListView list = (com.sp.launcher.list.PinnedHeaderListView) launcher.appsCustomizeContent.getChildAt(0);
        java.util.List<Object> sections = Arrays.asList(list.sectionAdapter.getSections());
        // 北京 under B (bei jing), then camera under C, Mail under M.
        assertTrue(sections.indexOf("B") < sections.indexOf("C") && sections.indexOf("C") < sections.indexOf("M"));
        android.view.ViewGroup row = (android.view.ViewGroup) list.sectionAdapter.getView(
                list.sectionAdapter.getPositionForSection(sections.indexOf("C")), null, list);
        assertEquals("C", ((TextView) row.findViewById(R.id.title)).getText().toString());
        ArrayList<String> cells = new ArrayList<>();
        for (int i = 1; i < row.getChildCount(); i++) cells.add(((TextView) row.getChildAt(i)).getText().toString());
        assertTrue(cells.contains("camera"));
        assertFalse(cells.contains("Mail"));
        // Laid out, the list shows its rows.
        launcher.appsCustomizeContent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        launcher.appsCustomizeContent.layout(0, 0, 480, 800);
        assertTrue(list.getChildCount() >= 3);
    }

    /** Runs the main looper until done holds: filters and loaders answer from threads of their own. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ArrayList<String> titles(java.util.List<?> apps) {
        ArrayList<String> titles = new ArrayList<>();
        for (Object o : apps) {
            unnamed.AppInfo app = (unnamed.AppInfo) o;
            if (app.componentName.getPackageName().startsWith("com.example.")) titles.add(app.title.toString());
        }
        return titles;
    }

    @Test
    public void theSearchButtonNarrowsTheAppsByNameAndATapStartsOne() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        openDrawer(launcher);
        launcher.appsCustomizeTabHost.tabBar.performClick();
        AppsSearchView search = launcher.dragLayer.findViewById(R.id.apps_search_view);
        assertEquals(3, titles(search.filteredApps).size());

        search.searchEdit.setText("AM");
        waitFor(() -> search.filteredApps.size() == 1);
        assertEquals(Arrays.asList("camera"), titles(search.filteredApps));

        shadowOf(launcher).clearNextStartedActivities();
        search.searchAdapter.getView(0, null, search.resultList).performClick();
        assertEquals("com.example.camera", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(null, launcher.dragLayer.findViewById(R.id.apps_search_view));
    }

    @Test
    public void theSearchViewMovesByTheTranslationItIsGiven() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        openDrawer(launcher);
        launcher.appsCustomizeTabHost.tabBar.performClick();
        AppsSearchView search = launcher.dragLayer.findViewById(R.id.apps_search_view);
        search.setTranslationX(40f);
        assertEquals(40f, search.getTranslationX(), 0f);
    }

    @Test
    public void aDrawerGridGivesAViewForAnItemNeitherAppNorFolder() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        unnamed.DrawerGridAdapter adapter = new unnamed.DrawerGridAdapter();
        adapter.launcher = launcher;
        adapter.primaryItems = new ArrayList();
        adapter.secondaryItems = new ArrayList(Arrays.asList(new com.gardera.launcher.model.data.WorkspaceItemInfo()));
        assertNotNull(adapter.getView(0, null, launcher.dragLayer));
    }

    @Test
    public void theT9SearchNarrowsTheAppsByKeypadDigits() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // The tool box's "T9 search" shortcut.
        launcher.startIntent(null, Intent.parseUri(launcher.getPackageName() + "://kk_t9_search/", 0), null);
        TNineAppSearch t9 = (TNineAppSearch) launcher.tNineSearchView;
        // 2: "bei jing" and "camera"; 2 2: "camera" alone (c a); "Mail" is 6245.
        t9.buttonTwo.performClick();
        waitFor(() -> titles(t9.adapter.items).size() == 2);
        assertEquals(new java.util.HashSet<>(Arrays.asList("北京", "camera")), new java.util.HashSet<>(titles(t9.adapter.items)));
        t9.buttonTwo.performClick();
        waitFor(() -> titles(t9.adapter.items).size() == 1);
        assertEquals(Arrays.asList("camera"), titles(t9.adapter.items));

        shadowOf(launcher).clearNextStartedActivities();
        View camera = t9.adapter.getView(0, null, t9.appGrid);
        t9.appGrid.performItemClick(camera, 0, 0);
        assertEquals("com.example.camera", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        t9.buttonBack.performClick();
        assertEquals(null, launcher.tNineSearchView);
    }

    @Test
    public void theT9SearchFindsAnAppInstalledWhileTheHomeRuns() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        HomeScreenFixture.installWhileRunning("com.example.zebra");
        launcher.startIntent(null, Intent.parseUri(launcher.getPackageName() + "://kk_t9_search/", 0), null);
        TNineAppSearch t9 = (TNineAppSearch) launcher.tNineSearchView;
        // 9 3: "zebra" (z e).
        t9.buttonNine.performClick();
        t9.buttonThree.performClick();
        waitFor(() -> titles(t9.adapter.items).equals(Arrays.asList("zebra")));
    }

    @Test
    public void theT9SearchFindsEachAppOfAPackageWithTwoApps() throws Exception {
        // A second app in the Mail package: "Outbox" (6 8), next to "Mail" (6 2).
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName outbox = new ComponentName("com.example.mail", "com.example.mail.Outbox");
        ActivityInfo activity = pm.addActivityIfNotPresent(outbox);
        activity.nonLocalizedLabel = "Outbox";
        activity.exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(outbox, filter);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        launcher.startIntent(null, Intent.parseUri(launcher.getPackageName() + "://kk_t9_search/", 0), null);
        TNineAppSearch t9 = (TNineAppSearch) launcher.tNineSearchView;
        // 6 2 finds "Mail"; 6 finds both apps, each once.
        t9.buttonSix.performClick();
        t9.buttonTwo.performClick();
        waitFor(() -> titles(t9.adapter.items).contains("Mail"));
        t9.buttonDelete.performClick();
        waitFor(() -> titles(t9.adapter.items).contains("Outbox"));
        assertEquals(new java.util.HashSet<>(Arrays.asList("Mail", "Outbox")), new java.util.HashSet<>(titles(t9.adapter.items)));
        assertEquals(2, t9.adapter.items.size());
    }

    @Test
    public void aGroupMadeInTheDrawerSettingsShowsItsAppsInTheDrawer() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // The drawer settings' "Drawer groups": show GROUP1 and pick its apps.
        AppsDrawerGroupsActivity groups = Robolectric.buildActivity(AppsDrawerGroupsActivity.class).setup().get();
        android.widget.ListView list = groups.findViewById(R.id.groups_list);
        groups.adapter.getView(1, null, list).findViewById(R.id.group_icon).performClick();
        list.performItemClick(null, 1, 1);
        Intent pick = shadowOf(groups).getNextStartedActivity();
        AppsDrawerGroupSelectAppsActivity select = Robolectric.buildActivity(AppsDrawerGroupSelectAppsActivity.class, pick).setup().get();
        waitFor(() -> select.allApps != null);
        for (int i = 0; i < select.adapter.getCount(); i++) {
            View row = select.adapter.getView(i, null, select.appList);
            String title = ((unnamed.AppInfo) row.getTag()).title.toString();
            if (title.equals("camera") || title.equals("Mail")) select.ItemClick(row);
        }
        select.nameEdit.setText("Work");
        select.findViewById(R.id.done).performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(select).getResultCode());

        openDrawer(launcher);
        idle();
        ArrayList<String> inGroup = new ArrayList<>();
        for (View icon : launcher.appsCustomizeContent.getAppIcons()) {
            // The group's page is titled with the name given to it.
            if ("Work".contentEquals(((View) icon.getParent()).getContentDescription())) {
                inGroup.add(((TextView) icon).getText().toString());
            }
        }
        assertEquals(Arrays.asList("camera", "Mail"), inGroup);
        // Every app stays on the drawer's own pages too.
        assertEquals(Arrays.asList("北京", "camera", "Mail"), shownTitles(launcher).subList(0, 3));
    }

    @Test
    public void drawerIconLongPressedAndDroppedOnAFreeCellOfTheHomeGetsAnIconThereAndAFavoritesRow() {
        // Used by touch, as a phone is: the window is in touch mode, where a long press picks an icon up.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        openDrawer(launcher);
        idle();
        View mail = null;
        for (View icon : launcher.appsCustomizeContent.getAppIcons()) {
            if ("Mail".contentEquals(((TextView) icon).getText())) mail = icon;
        }
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int tx = page.getCountX() - 1, ty = page.getCountY() - 1;
        assertNull(page.getChildAt(tx, ty));

        // The finger rests on the icon until the long press picks it up and the drawer closes.
        Rect r = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(mail, r);
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_DOWN, new int[]{r.centerX(), r.centerY()});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(launcher.isAllAppsVisible());
        assertTrue(launcher.dragController.isDragging());
        DragAndDropTest.touchCell(launcher, page, MotionEvent.ACTION_MOVE, tx, ty);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        DragAndDropTest.touchCell(launcher, page, MotionEvent.ACTION_UP, tx, ty);
        idle();

        ItemInfo item = (ItemInfo) page.getChildAt(tx, ty).getTag();
        assertEquals("com.example.mail", item.getTargetPackage());
        ContentValues row = DragTestApps.row(item.id);
        assertEquals(launcher.workspace.getIdForScreen(page), (long) row.getAsLong("screen"));
        assertEquals(tx, (int) row.getAsInteger("cellX"));
        assertEquals(ty, (int) row.getAsInteger("cellY"));
    }

    @Test
    public void drawerIconDroppedOnAHomeAppMakesAFolderOfTheTwo() {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        HomeScreenFixture.installWhileRunning(HomeScreenFixture.APP);
        ItemInfo home = (ItemInfo) HomeScreenFixture.findIcon(launcher).getTag();
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        assertEquals(launcher.workspace.getIdForScreen(page), home.screenId);
        openDrawer(launcher);
        idle();
        View mail = null;
        for (View icon : launcher.appsCustomizeContent.getAppIcons()) {
            if ("Mail".contentEquals(((TextView) icon).getText())) mail = icon;
        }

        // Mail, long-pressed in the drawer, is held over the home app and let go there.
        DragAndDropTest.longPress(launcher, mail);
        DragAndDropTest.touchCell(launcher, page, MotionEvent.ACTION_MOVE, home.cellX, home.cellY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        DragAndDropTest.touchCell(launcher, page, MotionEvent.ACTION_UP, home.cellX, home.cellY);
        idle();

        Object tag = page.getChildAt(home.cellX, home.cellY).getTag();
        assertTrue(String.valueOf(tag), tag instanceof unnamed.FolderInfo2);
        unnamed.FolderInfo2 folder = (unnamed.FolderInfo2) tag;
        assertEquals(2, folder.contents.size());
        assertEquals(home, folder.contents.get(0));
        ItemInfo added = folder.contents.get(1);
        assertEquals("com.example.mail", added.getTargetPackage());
        assertEquals(2L, (long) DragTestApps.row(folder.id).getAsLong("itemType"));
        assertEquals(folder.id, (long) DragTestApps.row(home.id).getAsLong("container"));
        assertEquals(folder.id, (long) DragTestApps.row(added.id).getAsLong("container"));
    }
}
