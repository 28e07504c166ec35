package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gardera.launcher.model.data.AppInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FavoritesContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** The home screen: installed apps' icons on the pages and in the dock, and a tap starts the app. */
// A plain Application until LauncherApplication is in the build.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private static final String[] APPS = {"com.example.mail", "com.example.camera", "com.example.notes"};

    @Before
    public void installApps() {
        for (String pkg : APPS) install(pkg);
        try {
            Class.forName("com.sp.launcher.LauncherProvider");
        } catch (ClassNotFoundException e) {
            // Until LauncherProvider is in the build, the favorites the model writes go to a table in memory.
            Robolectric.buildContentProvider(FavoritesInMemory.class).create(FavoritesContract.AUTHORITY);
        }
    }

    /** The favorites table, in memory: inserts, and the largest id. */
    public static class FavoritesInMemory extends ContentProvider {
        private final ArrayList<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            long max = 0;
            for (ContentValues row : rows) max = Math.max(max, row.getAsLong("_id"));
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{"_id"});
            if (projection != null) cursor.addRow(new Object[]{max});
            return cursor;
        }
    }

    /** Runs the model's worker thread and the main thread until both are idle. */
    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(LauncherModel.workerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Launcher startLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        return launcher;
    }

    private void install(String pkg) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        activity.exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    private static WorkspaceItemInfo item(String pkg, long container, long screen, int x, int y) {
        WorkspaceItemInfo info = new WorkspaceItemInfo();
        info.intent = AppInfo.makeLaunchIntent(new ComponentName(pkg, pkg + ".Main"));
        info.title = pkg;
        info.itemType = Launcher.ITEM_TYPE_APPLICATION;
        info.id = Arrays.asList(APPS).indexOf(pkg) + 100;
        info.container = container;
        info.screenId = screen;
        info.cellX = x;
        info.cellY = y;
        return info;
    }

    private static View findIcon(Launcher launcher, String pkg) {
        for (View v : launcher.workspace.getAllItemViews()) {
            Object tag = v.getTag();
            if (tag instanceof WorkspaceItemInfo
                    && pkg.equals(((WorkspaceItemInfo) tag).intent.getComponent().getPackageName())) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void homeScreenShowsTheInstalledAppsIcons() {
        Launcher launcher = startLauncher();
        for (String pkg : APPS) {
            assertNotNull("icon of " + pkg, findIcon(launcher, pkg));
        }
    }

    @Test
    public void anAppInstalledOrRemovedWhileRunningShowsOrDropsItsIcon() {
        Launcher launcher = startLauncher();
        install("com.example.maps");
        launcher.model.onReceive(launcher, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")));
        idle();
        assertNotNull(findIcon(launcher, "com.example.maps"));

        shadowOf(launcher.getPackageManager()).deletePackage(APPS[1]);
        launcher.model.onReceive(launcher, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + APPS[1])));
        idle();
        assertNull(findIcon(launcher, APPS[1]));
        assertNotNull(findIcon(launcher, APPS[0]));
    }

    @Test
    public void boundItemsGoToTheirCellsAndATapStartsTheApp() {
        Launcher launcher = startLauncher();
        launcher.startBinding();
        ArrayList items = new ArrayList();
        items.add(item(APPS[0], Launcher.CONTAINER_DESKTOP, 0, 1, 2));
        items.add(item(APPS[1], Launcher.CONTAINER_DESKTOP, 1, 0, 0));
        items.add(item(APPS[2], Launcher.CONTAINER_HOTSEAT, 2, 2, 0));
        launcher.bindItems(items);
        launcher.finishBindingItems();
        idle();

        Workspace workspace = launcher.workspace;
        assertEquals(2, workspace.getPageCount());
        View onPage = workspace.getScreenWithId(0).getChildAt(1, 2);
        assertEquals(APPS[0], ((TextView) onPage).getText().toString());
        View inDock = launcher.hotseat.getChildAt(2, 0);
        assertNotNull(inDock);
        assertTrue(workspace.getScreenWithId(1).isOccupied(0, 0));

        shadowOf(launcher).clearNextStartedActivities();
        inDock.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName(APPS[2], APPS[2] + ".Main"), started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A removed package drops its icon.
        launcher.bindPackagesRemoved(Arrays.asList(APPS[0]));
        assertNull(findIcon(launcher, APPS[0]));
        assertNotNull(findIcon(launcher, APPS[1]));
    }
}
