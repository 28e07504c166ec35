package com.sp.launcher;

import static com.sp.launcher.HomeScreenFixture.findIcon;
import static com.sp.launcher.HomeScreenFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.gardera.launcher.model.data.ItemInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FolderInfo2;
import unnamed.LauncherShortcutInfo;

/**
 * Folders on the home screen, used as a user does: made by a drop, shown with their apps' preview,
 * opened by a tap, renamed, apps added through the add button and the picker and dragged out onto
 * Remove, kept after a restart. The window is drawn (native graphics), as a phone draws it: the
 * pages' scrolling settles as it draws, before a tap reaches an icon.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FolderTest {
    @Before
    public void setUp() {
        installApps();
    }

    /** The apps the folders are made of. */
    static void installApps() {
        DragTestApps.install(HomeScreenFixture.APP);
        DragTestApps.install("com.example.a");
        DragTestApps.install("com.example.b");
        DragTestApps.install("com.example.c");
    }

    /**
     * Drags app b to column 2 of the current page's last row but one, then app a onto it, as a user
     * does (the apps were installed while the home ran): returns the folder's icon.
     */
    public static FolderIcon makeFolder(Launcher launcher) {
        return makeFolder(launcher, "com.example.a", "com.example.b");
    }

    private static FolderIcon makeFolder(Launcher launcher, String a, String b) {
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int row = page.getCountY() - 2;
        drag(launcher, findIcon(launcher, b), page, 2, row);
        drag(launcher, findIcon(launcher, a), page, 2, row);
        View icon = page.getChildAt(2, row);
        assertTrue(icon instanceof FolderIcon);
        return (FolderIcon) icon;
    }

    /** A long press on the icon, the finger off it, then to the cell, held there, lifted. */
    private static void drag(Launcher launcher, View icon, CellLayout page, int x, int y) {
        DragAndDropTest.longPress(launcher, icon);
        ItemInfo item = (ItemInfo) icon.getTag();
        DragAndDropTest.touchCell(launcher, launcher.workspace.getParentCellLayoutForView(icon), MotionEvent.ACTION_MOVE, item.cellX, item.cellY + 1);
        pause(300);
        DragAndDropTest.touchCell(launcher, page, MotionEvent.ACTION_MOVE, x, y);
        pause(800);
        DragAndDropTest.touchCell(launcher, page, MotionEvent.ACTION_UP, x, y);
        pause(500);
        idle();
    }

    /** A finger's tap on the view's middle, through the drag layer; on a folder, on its name (a tap on an app in its preview starts that app). */
    private static void tap(Launcher launcher, View view) {
        int[] xy = {view.getWidth() / 2, view instanceof FolderIcon ? ((FolderIcon) view).titleView.getTotalPaddingTop() + 2 : view.getHeight() / 2};
        launcher.dragLayer.getDescendantCoordRelativeToSelf(view, xy);
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_DOWN, xy);
        pause(100);
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_UP, xy);
        pause(500);
        idle();
    }

    private static void pause(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aFolderMadeByADropShowsItsAppsUnderItsNameAndOpensReadableOnATap() {
        DragTestApps.install("com.example.calculator");
        DragTestApps.install("com.example.calendar");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = makeFolder(launcher, "com.example.calculator", "com.example.calendar");
        assertEquals(2, icon.folderInfo.contents.size());
        // The preview square holds the apps' icons, before the icon is first drawn; the name's line starts under the square.
        Rect square = new Rect(0, 0, icon.previewBackground.getWidth(), icon.previewBackground.getHeight());
        icon.offsetDescendantRectToMyCoords(icon.previewBackground, square);
        int labelTop = icon.titleView.getTop() + icon.titleView.getTotalPaddingTop();
        assertTrue(labelTop + " under " + square, !square.isEmpty() && labelTop >= square.bottom && labelTop < icon.getHeight());
        for (int id : new int[]{R.id.preview_image_1, R.id.preview_image_2}) {
            ImageView image = icon.findViewById(id);
            assertNotNull(image.getDrawable());
            Rect r = new Rect(0, 0, image.getWidth(), image.getHeight());
            icon.offsetDescendantRectToMyCoords(image, r);
            assertTrue(r + " in " + square, square.contains(r));
        }

        tap(launcher, icon);
        Folder folder = icon.folder;
        assertSame(launcher.dragLayer, folder.getParent());
        assertEquals(2, folder.getItemCount());
        // Each app's icon and whole label fit its cell: none lies over another, no label is cut.
        for (Object o : folder.getItemViews()) {
            android.widget.TextView app = (android.widget.TextView) o;
            Rect drawn = app.getCompoundDrawables()[1].getBounds();
            assertTrue(app.getText() + " " + drawn + " in " + app.getWidth() + "x" + app.getHeight(), drawn.width() <= app.getWidth() - app.getPaddingLeft() - app.getPaddingRight()
                    && app.getPaddingTop() + drawn.height() + app.getCompoundDrawablePadding() + app.getLineHeight() <= app.getHeight()
                    && app.getLayout().getEllipsisCount(0) == 0);
        }
    }

    @Test
    public void renamingAnOpenFolderStoresTheNewName() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = makeFolder(launcher);
        tap(launcher, icon);
        Folder folder = icon.folder;
        folder.editName.requestFocus();
        folder.editName.setText("Games");
        folder.editName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("Games", icon.folderInfo.title.toString());
        assertEquals("Games", DragTestApps.row(icon.folderInfo.id).getAsString("title"));
        // The folder's label on the home reads the new name.
        assertEquals("Games", icon.titleView.getText().toString());
    }

    @Test
    public void theFoldersAddButtonPicksAppsAndAnAppDraggedOntoRemoveLeavesTheFolder() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putString("pref_folder_style", "galaxy_style").commit();
        DragTestApps.install("com.example.d");
        // Used by touch, as a phone is: the window is in touch mode, where the folder's long-press starts a drag.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = makeFolder(launcher);
        tap(launcher, icon);
        FolderInfo2 info = icon.folderInfo;
        LauncherShortcutInfo a = (LauncherShortcutInfo) info.contents.get(1);
        tap(launcher, icon.folder.addButton);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertNotNull("the add button takes a tap", started);
        android.content.Intent pick = started.intent;
        assertEquals(ChoseAppsActivity.class.getName(), pick.getComponent().getClassName());

        // The picker, as the launcher started it: untick a, tick c and d, done.
        ChoseAppsActivity picker = Robolectric.buildActivity(ChoseAppsActivity.class, pick).setup().get();
        pickerRow(picker, "com.example.a").performClick();
        pickerRow(picker, "com.example.c").performClick();
        pickerRow(picker, "com.example.d").performClick();
        picker.findViewById(R.id.done).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(launcher).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();

        assertEquals(3, info.contents.size());
        assertEquals(null, DragTestApps.row(a.id));
        com.gardera.launcher.model.data.WorkspaceItemInfo c = info.contents.get(1);
        assertEquals("com.example.c", c.getTargetPackage());
        assertEquals(info.id, (long) DragTestApps.row(c.id).getAsLong("container"));
        assertEquals(3, icon.folder.getItemCount());

        // An app of the open folder, long-pressed and dragged onto Remove, leaves it and the provider.
        View app = (View) icon.folder.getItemViews().get(0);
        LauncherShortcutInfo item = (LauncherShortcutInfo) app.getTag();
        DropTargetTest.dragOnto(launcher, app, launcher.searchDropTargetBar.deleteTarget);
        assertEquals(2, info.contents.size());
        assertTrue(!info.contents.contains(item));
        assertEquals(null, DragTestApps.row(item.id));
    }

    @Test
    public void anAppDroppedOnAFolderGoesIntoIt() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = makeFolder(launcher);
        View c = findIcon(launcher, "com.example.c");
        ItemInfo item = (ItemInfo) c.getTag();
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) icon.getLayoutParams();
        drag(launcher, c, page, lp.cellX, lp.cellY);

        assertSame(icon, page.getChildAt(lp.cellX, lp.cellY));
        assertNull(findIcon(launcher, "com.example.c"));
        assertTrue(icon.folderInfo.contents.contains(item));
        assertEquals(icon.folderInfo.id, (long) DragTestApps.row(item.id).getAsLong("container"));
        tap(launcher, icon);
        assertEquals(3, icon.folder.getItemCount());
    }

    @Test
    public void anAppDraggedOutOfAnOpenFolderOntoThePageMovesThere() {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = makeFolder(launcher);
        FolderInfo2 info = icon.folderInfo;
        tap(launcher, icon);
        View app = (View) icon.folder.getItemViews().get(0);
        LauncherShortcutInfo item = (LauncherShortcutInfo) app.getTag();
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int tx = page.getCountX() - 1, ty = page.getCountY() - 1;
        assertNull(page.getChildAt(tx, ty));

        // Long-pressed in the folder, moved to its lower edge, then off it to the page's last cell, held there, lifted.
        DragAndDropTest.longPress(launcher, app);
        Rect panel = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(icon.folder, panel);
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_MOVE, new int[]{panel.centerX(), panel.bottom - 3});
        pause(300);
        DragAndDropTest.touchCell(launcher, page, MotionEvent.ACTION_MOVE, tx, ty);
        pause(1000);
        DragAndDropTest.touchCell(launcher, page, MotionEvent.ACTION_UP, tx, ty);
        pause(500);
        idle();

        // One row of the app, and one icon: on the page, none in the folder.
        try (android.database.Cursor rows = launcher.getContentResolver().query(unnamed.FavoritesContract.CONTENT_URI, null,
                "intent LIKE ?", new String[]{"%" + item.getTargetPackage() + "/%"}, null)) {
            assertEquals(1, rows.getCount());
        }
        assertTrue(!info.contents.contains(item));
        int shown = 0;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v.getTag() instanceof ItemInfo && item.getTargetPackage().equals(((ItemInfo) v.getTag()).getTargetPackage())) shown++;
        }
        assertEquals(1, shown);
        assertSame(item, page.getChildAt(tx, ty).getTag());
        android.content.ContentValues row = DragTestApps.row(item.id);
        assertEquals(Launcher.CONTAINER_DESKTOP, (long) row.getAsLong("container"));
        assertEquals(tx, (int) row.getAsInteger("cellX"));
        assertEquals(ty, (int) row.getAsInteger("cellY"));
    }

    @Test
    public void aLongPressOnAnAppInTheFoldersPreviewOpensTheFoldersMenuAndStartsNoApp() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().windowFocusChanged(true).get();
        idle();
        FolderIcon icon = makeFolder(launcher);
        View slot = icon.findViewById(R.id.preview_image_1);
        // A tap on the slot starts its app.
        DragAndDropTest.tap(launcher, slot);
        assertEquals(((ItemInfo) slot.getTag()).getTargetPackage(), shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        // A long press there opens the folder's menu, as on its name, and the lift starts nothing.
        android.view.ViewGroup menu = com.gardera.launcher.quickoption.GlobalOptionTest.openMenu(launcher, slot);
        assertNotNull(com.gardera.launcher.quickoption.GlobalOptionTest.option(menu, com.gardera.launcher.quickoption.Expand2x2.class));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    /** The app picker's row of pkg's app, as the list shows it. */
    static View pickerRow(android.app.Activity picker, String pkg) {
        android.widget.ListView list = picker.findViewById(R.id.appList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (pkg.equals(((unnamed.AppInfo) row.getTag()).componentName.getPackageName())) return row;
        }
        throw new AssertionError("no row " + pkg);
    }

    @Test
    public void aStoredFolderComesBackWithItsAppsInItsPreviewAfterARestart() {
        org.robolectric.android.controller.ActivityController<Launcher> first = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        FolderIcon made = makeFolder(first.get());
        long id = made.folderInfo.id;
        first.pause().stop().destroy();

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof FolderIcon && ((FolderIcon) v).folderInfo.id == id) icon = (FolderIcon) v;
        }
        assertNotNull(icon);
        assertEquals(2, icon.folderInfo.contents.size());
        // The bind wrote nothing that made the model load again.
        assertEquals(false, launcher.workspaceLoading);
        // The home's first picture shows the apps in the preview square, not the square's colour alone.
        Bitmap picture = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(picture));
        View square = icon.previewBackground;
        int background = picture.getPixel(square.getRight() - square.getWidth() / 4, square.getBottom() - square.getHeight() / 4);
        int apps = 0;
        for (int x = square.getLeft(); x < square.getRight(); x++) {
            for (int y = square.getTop(); y < square.getBottom(); y++) if (picture.getPixel(x, y) != background) apps++;
        }
        assertTrue(apps + " of " + square.getWidth() + "x" + square.getHeight(), apps > square.getWidth() * square.getHeight() / 8);
        idle();
        assertTrue(launcher.workspace.getAllItemViews().contains(icon));
    }
}
