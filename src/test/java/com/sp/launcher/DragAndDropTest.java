package com.sp.launcher;

import static com.sp.launcher.HomeScreenFixture.findIcon;
import static com.sp.launcher.HomeScreenFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.ContentValues;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.model.data.AppInfo;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

import java.util.Arrays;

import unnamed.FolderInfo2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Drag and drop on the home screen: a long press picks an icon up, a drop on a free cell moves it
 * there, a drop on another app makes a folder.
 */
@RunWith(RobolectricTestRunner.class)
public class DragAndDropTest {
    @Before
    public void setUp() {
        DragTestApps.install(HomeScreenFixture.APP);
    }

    /** Sends a touch of the given action at the center of the cell, through the drag layer. */
    static void touchCell(Launcher launcher, CellLayout layout, int action, int cellX, int cellY) {
        int[] xy = new int[2];
        layout.cellToCenterPoint(cellX, cellY, xy);
        launcher.dragLayer.getDescendantCoordRelativeToSelf(layout, xy);
        long now = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(now, now, action, xy[0], xy[1], 0);
        launcher.dragLayer.dispatchTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void aLongPressedIconDroppedOnAFreeCellMovesThereAndItsPlaceIsStored() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View icon = findIcon(launcher);
        assertNotNull(icon);
        ItemInfo item = (ItemInfo) icon.getTag();
        // The icon starts where the launcher put it (page or dock); it goes to the current page's last cell.
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        assertNotNull(page);
        int tx = page.getCountX() - 1;
        int ty = page.getCountY() - 1;
        assertNull(page.getChildAt(tx, ty));

        // The long press opens the icon's menu and holds the drag back; moving away starts it and closes the menu.
        assertTrue(icon.performLongClick());
        assertTrue(launcher.dragController.isDragging());
        assertNotNull(AbstractFloatingView.getOpenView(launcher, AbstractFloatingView.TYPE_ALL));

        touchCell(launcher, page, MotionEvent.ACTION_MOVE, tx, ty);
        assertNull(AbstractFloatingView.getOpenView(launcher, AbstractFloatingView.TYPE_ALL));
        touchCell(launcher, page, MotionEvent.ACTION_UP, tx, ty);
        idle();

        assertFalse(launcher.dragController.isDragging());
        assertSame(icon, page.getChildAt(tx, ty));
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(tx, item.cellX);
        assertEquals(ty, item.cellY);
        ContentValues stored = DragTestApps.row(item.id);
        assertEquals(tx, (int) stored.getAsInteger("cellX"));
        assertEquals(ty, (int) stored.getAsInteger("cellY"));
        assertEquals(Launcher.CONTAINER_DESKTOP, (long) stored.getAsLong("container"));
    }

    @Test
    public void aDropOnATakenCellLeavesTheIconWhereItWas() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View icon = findIcon(launcher);
        ItemInfo item = (ItemInfo) icon.getTag();
        CellLayout from = launcher.workspace.getParentCellLayoutForView(icon);
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int x = item.cellX, y = item.cellY;
        ContentValues before = DragTestApps.row(item.id);
        // A widget takes the last cell (an app there would make a folder).
        View other = new View(launcher);
        ItemInfo otherItem = new ItemInfo();
        otherItem.itemType = 4;
        otherItem.id = 999;
        other.setTag(otherItem);
        int tx = page.getCountX() - 1, ty = page.getCountY() - 1;
        assertTrue(launcher.workspace.addInScreen(other, Launcher.CONTAINER_DESKTOP, launcher.workspace.getIdForScreen(page), tx, ty, 1, 1));

        assertTrue(icon.performLongClick());
        touchCell(launcher, page, MotionEvent.ACTION_MOVE, tx, ty);
        touchCell(launcher, page, MotionEvent.ACTION_UP, tx, ty);
        idle();

        assertSame(other, page.getChildAt(tx, ty));
        assertSame(icon, from.getChildAt(x, y));
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(before, DragTestApps.row(item.id));
    }

    @Test
    public void anAppDroppedOnAnotherMakesAFolderOfTheTwo() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        long screen = launcher.workspace.getIdForScreen(page);
        int row = page.getCountY() - 1;
        WorkspaceItemInfo a = app("com.example.a");
        WorkspaceItemInfo b = app("com.example.b");
        LauncherModel.addItemToDatabase(launcher, a, Launcher.CONTAINER_DESKTOP, screen, 0, row);
        LauncherModel.addItemToDatabase(launcher, b, Launcher.CONTAINER_DESKTOP, screen, 2, row);
        View va = launcher.createShortcut(a);
        View vb = launcher.createShortcut(b);
        assertTrue(launcher.workspace.addInScreen(va, Launcher.CONTAINER_DESKTOP, screen, 0, row, 1, 1));
        assertTrue(launcher.workspace.addInScreen(vb, Launcher.CONTAINER_DESKTOP, screen, 2, row, 1, 1));

        assertTrue(va.performLongClick());
        touchCell(launcher, page, MotionEvent.ACTION_MOVE, 2, row);
        touchCell(launcher, page, MotionEvent.ACTION_UP, 2, row);
        idle();

        assertNull(page.getChildAt(0, row));
        Object tag = page.getChildAt(2, row).getTag();
        assertTrue(tag instanceof FolderInfo2);
        FolderInfo2 folder = (FolderInfo2) tag;
        assertEquals(Arrays.asList(b, a), folder.contents);
        assertEquals(folder.id, a.container);
        assertEquals(folder.id, b.container);
        assertEquals(Launcher.CONTAINER_DESKTOP, folder.container);
        // The folder and both apps' new container went to the provider.
        assertEquals(2L, (long) DragTestApps.row(folder.id).getAsLong("itemType"));
        assertEquals(folder.id, (long) DragTestApps.row(a.id).getAsLong("container"));
        assertEquals(folder.id, (long) DragTestApps.row(b.id).getAsLong("container"));
    }

    @Test
    public void aDragAddsAnEmptyLastPageADropThereMakesItAPageAndAnEmptiedPageGoes() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View icon = findIcon(launcher);
        ItemInfo item = (ItemInfo) icon.getTag();
        int pages = launcher.workspace.getChildCount();
        assertTrue(icon.performLongClick());
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        touchCell(launcher, page, MotionEvent.ACTION_MOVE, 0, 0);
        idle();
        // The drag shows an extra empty page at the end; the user goes there and drops the icon.
        CellLayout extra = launcher.workspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID);
        assertNotNull(extra);
        assertEquals(pages + 1, launcher.workspace.getChildCount());
        launcher.workspace.setCurrentPage(launcher.workspace.indexOfChild(extra));
        touchCell(launcher, extra, MotionEvent.ACTION_MOVE, 1, 1);
        touchCell(launcher, extra, MotionEvent.ACTION_UP, 1, 1);
        idle();

        assertNull(launcher.workspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID));
        assertEquals(pages + 1, launcher.workspace.getChildCount());
        assertTrue(item.screenId >= 0);
        assertSame(extra, launcher.workspace.getScreenWithId(item.screenId));
        assertSame(icon, extra.getChildAt(1, 1));
        assertEquals(item.screenId, (long) DragTestApps.row(item.id).getAsLong("screen"));
        long newPage = item.screenId;

        // Back to the first page: the new page is empty again and goes when the drag ends.
        assertTrue(icon.performLongClick());
        touchCell(launcher, extra, MotionEvent.ACTION_MOVE, 0, 0);
        idle();
        launcher.workspace.setCurrentPage(0);
        CellLayout first = launcher.workspace.getCurrentDropLayout();
        int x = first.getCountX() - 1, y = first.getCountY() - 1;
        touchCell(launcher, first, MotionEvent.ACTION_MOVE, x, y);
        touchCell(launcher, first, MotionEvent.ACTION_UP, x, y);
        idle();
        assertSame(icon, first.getChildAt(x, y));
        assertNull(launcher.workspace.getScreenWithId(newPage));
        assertNull(launcher.workspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID));
        assertEquals(pages, launcher.workspace.getChildCount());
    }

    private static WorkspaceItemInfo app(String pkg) {
        WorkspaceItemInfo info = new unnamed.LauncherShortcutInfo();
        info.intent = AppInfo.makeLaunchIntent(new ComponentName(pkg, pkg + ".Main"));
        info.title = pkg;
        info.itemType = Launcher.ITEM_TYPE_APPLICATION;
        return info;
    }
}
