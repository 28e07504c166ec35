package com.gardera.launcher.quickoption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.gardera.launcher.model.data.FolderInfo;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;

import java.util.ArrayList;

import unnamed.FavoritesContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The long-press menu's options on the home screen: which are offered, "remove" takes the icon
 * off, "app info" opens the system's details of the app.
 */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class GlobalOptionTest {
    private static final String APP = "com.example.notes";
    static final ArrayList<Uri> deleted = new ArrayList<>();

    /** The favorites table, in memory: inserts, the largest id, and the deletes it was asked for. */
    public static class Favorites extends ContentProvider {
        private final ArrayList<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deleted.add(uri);
            return 1;
        }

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

    @Before
    public void setUp() {
        deleted.clear();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(APP, APP + ".Main");
        PackageInfo info = new PackageInfo();
        info.packageName = APP;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = APP;
        pm.installPackage(info);
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        activity.exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        Robolectric.buildContentProvider(Favorites.class).create(FavoritesContract.AUTHORITY);
    }

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(LauncherModel.workerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View findIcon(Launcher launcher) {
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v.getTag() instanceof WorkspaceItemInfo && APP.equals(((ItemInfo) v.getTag()).getTargetPackage())) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void removeTakesTheIconOffThePageAndOutOfTheProvider() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View icon = findIcon(launcher);
        assertNotNull(icon);
        ItemInfo item = (ItemInfo) icon.getTag();
        // A home-screen app is offered "remove", not "add to home".
        assertTrue(RemoveFromHome.FACTORY.canShow(launcher, icon));
        assertFalse(AddToHome.FACTORY.canShow(launcher, icon));

        GlobalOption option = RemoveFromHome.FACTORY.create(launcher, icon);
        option.onClick(new View(launcher));
        idle();

        assertNull(findIcon(launcher));
        assertFalse(LauncherModel.sItemsById.containsKey(item.id));
        assertEquals(1, deleted.size());
        assertEquals(String.valueOf(item.id), deleted.get(0).getLastPathSegment());
    }

    @Test
    public void aDrawerFolderIsOfferedAddToHomeAndAFolderOnAPageRemove() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View view = new View(launcher);
        FolderInfo folder = new FolderInfo();
        folder.itemType = 2;
        folder.container = -102L;
        view.setTag(folder);
        assertTrue(AddToHome.FACTORY.canShow(launcher, view));
        assertFalse(RemoveFromHome.FACTORY.canShow(launcher, view));
        folder.container = Launcher.CONTAINER_DESKTOP;
        assertFalse(AddToHome.FACTORY.canShow(launcher, view));
        assertTrue(RemoveFromHome.FACTORY.canShow(launcher, view));
    }

    @Test
    public void appInfoOpensTheSystemDetailsOfTheAppsPackage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View icon = findIcon(launcher);
        assertTrue(GlobalOptionAppInfo.FACTORY.canShow(launcher, icon));
        shadowOf(launcher).clearNextStartedActivities();
        GlobalOptionAppInfo.FACTORY.create(launcher, icon).onClick(icon);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + APP, started.getData().toString());
    }
}
