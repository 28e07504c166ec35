package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.gardera.launcher.model.data.ItemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.FolderInfo2;
import unnamed.IconCache;
import unnamed.LauncherShortcutInfo;

/** How the model reads the favorites table and writes items back (a small table stands for LauncherProvider). */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class LauncherModelWorkspaceTest {
    static final String[] COLUMNS = {"_id", "title", "intent", "container", "screen", "cellX", "cellY", "spanX", "spanY", "itemType"};

    /** The favorites table: rows to answer, and the rows inserted. */
    public static class Favorites extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();
        static final List<ContentValues> inserted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (!uri.getPath().startsWith("/favorites") || projection != null) {
                return null;
            }
            MatrixCursor c = new MatrixCursor(COLUMNS);
            for (Object[] row : rows) {
                c.addRow(row);
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(values.getAsLong("_id")));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private Application app;
    private LauncherModel model;
    private final ArrayList<ItemInfo> bound = new ArrayList<>();
    private LauncherModel.Callbacks callbacks;

    private static String launch(String pkg, String cls) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(pkg, cls)).toUri(0);
    }

    private void install(String pkg, String cls, String label) {
        ActivityInfo ai = new ActivityInfo();
        ai.packageName = pkg;
        ai.name = cls;
        ai.nonLocalizedLabel = label;
        ai.applicationInfo = new ApplicationInfo();
        ai.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(ai);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, cls), filter);
    }

    private void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.workerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Favorites.rows.clear();
        Favorites.inserted.clear();
        Robolectric.setupContentProvider(Favorites.class, "com.sp.launcher.settings");
        install("com.example.mail", "com.example.mail.Inbox", "Mail");
        install("com.example.maps", "com.example.maps.Main", "Maps");
        model = new LauncherModel(app, new IconCache(app));
        callbacks = new LauncherModel.Callbacks() {
            @Override
            public void bindItems(ArrayList<ItemInfo> items, int start, int end) {
                bound.addAll(items.subList(start, end));
            }
        };
        model.initialize(callbacks);
    }

    @Test
    public void loadsPagesDockAndFoldersAndDropsAppsNoLongerInstalled() {
        Favorites.rows.add(new Object[]{1L, "Mail", launch("com.example.mail", "com.example.mail.Inbox"), -100, 0, 1, 2, 1, 1, 0});
        Favorites.rows.add(new Object[]{2L, "Maps", launch("com.example.maps", "com.example.maps.Main"), -101, 3, 3, 0, 1, 1, 0});
        Favorites.rows.add(new Object[]{3L, "Travel", null, -100, 1, 0, 0, 1, 1, 2});
        Favorites.rows.add(new Object[]{4L, "Maps", launch("com.example.maps", "com.example.maps.Main"), 3, 0, 0, 0, 1, 1, 0});
        Favorites.rows.add(new Object[]{5L, "Gone", launch("com.example.gone", "com.example.gone.Main"), -100, 0, 0, 0, 1, 1, 0});

        model.startLoader(-1, true);
        idle();

        // The pages and the dock hold the mail and maps apps and the folder; the app that is gone is left out.
        assertEquals(3, bound.size());
        LauncherShortcutInfo mail = (LauncherShortcutInfo) LauncherModel.sItemsById.get(1L);
        assertEquals("Mail", mail.title.toString());
        assertEquals(0, mail.screenId);
        assertEquals(1, mail.cellX);
        assertEquals(2, mail.cellY);
        assertEquals(-101, LauncherModel.sItemsById.get(2L).container);
        assertNull(LauncherModel.sItemsById.get(5L));
        // The folder holds its app, which is not on a page itself.
        FolderInfo2 folder = LauncherModel.folders.get(3L);
        assertEquals("Travel", folder.title.toString());
        assertEquals(1, folder.contents.size());
        assertEquals(4L, folder.contents.get(0).id);
        assertFalse(LauncherModel.workspaceItems.contains(LauncherModel.sItemsById.get(4L)));
    }

    @Test
    public void anItemAddedGetsTheNextIdAndIsWritten() {
        Favorites.rows.add(new Object[]{7L, "Mail", launch("com.example.mail", "com.example.mail.Inbox"), -100, 0, 0, 0, 1, 1, 0});
        model.startLoader(-1, true);
        idle();

        FolderInfo2 folder = new FolderInfo2();
        folder.title = "Games";
        LauncherModel.addItemToDatabase(app, folder, -100, 2, 1, 3);
        assertEquals(8L, folder.id);
        assertTrue(LauncherModel.folders.containsKey(8L));

        idle();
        assertEquals(1, Favorites.inserted.size());
        ContentValues row = Favorites.inserted.get(0);
        assertEquals(8L, (long) row.getAsLong("_id"));
        assertEquals(2, (int) row.getAsInteger("itemType"));
        assertEquals(-100L, (long) row.getAsLong("container"));
        assertEquals(2L, (long) row.getAsLong("screen"));
        assertEquals("Games", row.getAsString("title"));
    }

    @Test
    public void removingAnAppDropsItsIconsFromThePagesToo() {
        Favorites.rows.add(new Object[]{1L, "Mail", launch("com.example.mail", "com.example.mail.Inbox"), -100, 0, 1, 2, 1, 1, 0});
        model.startLoader(-1, true);
        idle();
        assertTrue(LauncherModel.workspaceItems.contains(LauncherModel.sItemsById.get(1L)));

        shadowOf(app.getPackageManager()).removePackage("com.example.mail");
        model.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.mail")));
        idle();
        assertNull(LauncherModel.sItemsById.get(1L));
        assertTrue(LauncherModel.workspaceItems.isEmpty());
    }
}
