package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import unnamed.FavoritesContract;

import com.sp.customwidget.rahmen.PhotoFrameAppWidget;
import com.sp.customwidget.rahmen.util.PhotoWidgetFactory;
import com.sp.customwidget.rahmen.util.PhotoWidgetInfo;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import unnamed.FolderInfo2;
import unnamed.LauncherAppState;
import unnamed.LauncherItem;
import unnamed.LauncherShortcutInfo;

/** How the model reads the favorites table (LauncherProvider) and writes items back. */
@RunWith(RobolectricTestRunner.class)
public class LauncherModelWorkspaceTest {
    /** A row of the favorites table, written through LauncherProvider. */
    private void row(long id, String title, String intent, long container, long screen, int x, int y, int itemType) {
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("title", title);
        v.put("intent", intent);
        v.put("container", container);
        v.put("screen", screen);
        v.put("cellX", x);
        v.put("cellY", y);
        v.put("spanX", 1);
        v.put("spanY", 1);
        v.put("itemType", itemType);
        assertEquals(id, ContentUris.parseId(app.getContentResolver().insert(FavoritesContract.CONTENT_URI, v)));
    }

    private Application app;
    private LauncherModel model;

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
        HomeScreenFixture.idle();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        install("com.example.mail", "com.example.mail.Inbox", "Mail");
        install("com.example.maps", "com.example.maps.Main", "Maps");
        model = LauncherAppState.getInstance(app).model;
    }

    @Test
    public void loadsPagesDockAndFoldersAndDropsAppsNoLongerInstalled() {
        row(1, "Mail", launch("com.example.mail", "com.example.mail.Inbox"), -100, 0, 1, 2, 0);
        row(2, "Maps", launch("com.example.maps", "com.example.maps.Main"), -101, 3, 3, 0, 0);
        row(3, "Travel", null, -100, 1, 0, 0, 2);
        row(4, "Maps", launch("com.example.maps", "com.example.maps.Main"), 3, 0, 0, 0, 0);
        row(5, "Gone", launch("com.example.gone", "com.example.gone.Main"), -100, 0, 0, 0, 0);

        model.startLoader(-1, true);
        idle();

        // The pages and the dock hold the mail and maps apps and the folder; the app that is gone is left out.
        assertEquals(3, LauncherModel.workspaceItems.size());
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
    public void widgetRowsLoadAsLauncherItemsAndTheLaunchersOwnKeepTheirKind() {
        ContentValues clock = new ContentValues();
        clock.put("_id", 9L);
        clock.put("container", -100);
        clock.put("screen", 0);
        clock.put("itemType", 5);
        clock.put("appWidgetId", 8090);
        app.getContentResolver().insert(FavoritesContract.CONTENT_URI, clock);
        model.startLoader(-1, true);
        idle();

        LauncherItem widget = (LauncherItem) LauncherModel.sItemsById.get(9L);
        assertEquals(8090, widget.widgetType);
        assertTrue(LauncherModel.appWidgets.contains(widget));
        assertFalse(LauncherModel.workspaceItems.contains(widget));
    }

    @Test
    public void aPhotoFrameWidgetDeletedTakesItsPhotosWithIt() {
        PhotoWidgetInfo photo = new PhotoWidgetInfo();
        photo.setWidgetId(12);
        photo.setWidgetName("heart");
        new PhotoWidgetFactory(app).saveWidgetInfo(photo);
        LauncherItem widget = new LauncherItem(12, new ComponentName(app, PhotoFrameAppWidget.class.getName()));
        widget.id = 12;
        widget.itemType = 4;

        LauncherModel.deleteItemFromDatabase(app, widget);
        idle();
        assertNull(new PhotoWidgetFactory(app).getPhotoWidgetInfo(12));
    }

    @Test
    public void anItemAddedGetsTheNextIdAndIsWritten() {
        row(7, "Mail", launch("com.example.mail", "com.example.mail.Inbox"), -100, 0, 0, 0, 0);
        model.startLoader(-1, true);
        idle();

        FolderInfo2 folder = new FolderInfo2();
        folder.title = "Games";
        LauncherModel.addItemToDatabase(app, folder, -100, 2, 1, 3);
        assertEquals(8L, folder.id);
        assertTrue(LauncherModel.folders.containsKey(8L));

        idle();
        // LauncherProvider holds the row, under the folder's id.
        Cursor c = app.getContentResolver().query(FavoritesContract.getContentUri(8), null, null, null, null);
        assertTrue(c.moveToFirst());
        ContentValues row = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(c, row);
        c.close();
        assertEquals(2, (int) row.getAsInteger("itemType"));
        assertEquals(-100L, (long) row.getAsLong("container"));
        assertEquals(2L, (long) row.getAsLong("screen"));
        assertEquals("Games", row.getAsString("title"));
    }

    @Test
    public void removingAnAppDropsItsIconsFromThePagesToo() {
        row(1, "Mail", launch("com.example.mail", "com.example.mail.Inbox"), -100, 0, 1, 2, 0);
        model.startLoader(-1, true);
        idle();
        assertTrue(LauncherModel.workspaceItems.contains(LauncherModel.sItemsById.get(1L)));

        shadowOf(app.getPackageManager()).removePackage("com.example.mail");
        model.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.mail")));
        idle();
        assertNull(LauncherModel.sItemsById.get(1L));
        assertTrue(LauncherModel.workspaceItems.isEmpty());
        Cursor c = app.getContentResolver().query(FavoritesContract.getContentUri(1), null, null, null, null);
        assertEquals(0, c.getCount());
        c.close();
    }
}
