package com.sp.launcher;

import static com.sp.launcher.HomeScreenFixture.findIcon;
import static com.sp.launcher.HomeScreenFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

import java.time.Duration;
import java.util.Arrays;

import unnamed.FolderInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Drag and drop on the home screen: a long press picks an icon up, a drop on a free cell moves it
 * there, a drop on another app makes a folder, the dock takes drops, the page's edge turns the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DragAndDropTest {
    /** The started launcher, with APP installed while it runs: its icon on the first page. */
    private static Launcher startWithIcon() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        HomeScreenFixture.installWhileRunning(HomeScreenFixture.APP);
        return launcher;
    }

    /** The centre of the cell in the drag layer, where the layout is now. */
    static int[] cellPoint(Launcher launcher, CellLayout layout, int cellX, int cellY) {
        int[] xy = new int[2];
        layout.cellToCenterPoint(cellX, cellY, xy);
        launcher.dragLayer.getDescendantCoordRelativeToSelf(layout, xy);
        return xy;
    }

    /**
     * Sends a touch of the given action at (x, y) of the drag layer to the window, as the screen
     * does. Before a drag's lift the finger rests there a moment, as a person's does: the drop bar
     * has slid in by then.
     */
    public static void touchAt(Launcher launcher, int action, int[] xy) {
        if (action == MotionEvent.ACTION_UP && launcher.dragController.isDragging()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        int[] at = new int[2];
        launcher.dragLayer.getLocationInWindow(at);
        MotionEvent ev = MotionEvent.obtain(downTime, now, action, at[0] + xy[0], at[1] + xy[1], 0);
        launcher.dispatchTouchEvent(ev);
        ev.recycle();
    }

    private static long downTime;

    /** Sends a touch of the given action at the center of the cell, through the window. */
    static void touchCell(Launcher launcher, CellLayout layout, int action, int cellX, int cellY) {
        touchAt(launcher, action, cellPoint(launcher, layout, cellX, cellY));
    }

    /** The middle of the view in the drag layer. */
    public static int[] middle(Launcher launcher, View view) {
        int[] xy = {view.getWidth() / 2, view.getHeight() / 2};
        launcher.dragLayer.getDescendantCoordRelativeToSelf(view, xy);
        return xy;
    }

    /** Half a second of the window drawn frame by frame, as a phone shows it: a page's scroll moves as it draws. */
    public static Bitmap draw(Launcher launcher) {
        View window = launcher.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(new Canvas(frame));
        }
        return frame;
    }

    /** Once the window has settled, the finger goes down on the view's middle and stays there until the long press fires. */
    public static void longPress(Launcher launcher, View view) {
        draw(launcher);
        touchAt(launcher, MotionEvent.ACTION_DOWN, middle(launcher, view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
    }

    /** A finger's tap on the view's middle. */
    public static void tap(Launcher launcher, View view) {
        int[] xy = middle(launcher, view);
        touchAt(launcher, MotionEvent.ACTION_DOWN, xy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touchAt(launcher, MotionEvent.ACTION_UP, xy);
        idle();
    }

    /** The middle of the pages' side edge (-1 left, 1 right, 0 the middle of the page). */
    private static int[] edge(Launcher launcher, int side) {
        android.graphics.Rect r = new android.graphics.Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(launcher.workspace, r);
        return new int[]{side < 0 ? r.left + 5 : side > 0 ? r.right - 5 : r.centerX(), r.centerY()};
    }

    @Test
    public void aLongPressedIconDroppedOnAFreeCellMovesThereAndItsPlaceIsStored() {
        Launcher launcher = startWithIcon();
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
        longPress(launcher, icon);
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
    public void iconsOfTheFirstAndLastColumnsDragSidewaysAndTheSidebarStaysShut() {
        Launcher launcher = startWithIcon();
        View icon = findIcon(launcher);
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        com.sp.slidingmenu.lib.SlidingMenu sidebar = (com.sp.slidingmenu.lib.SlidingMenu) launcher.slidingHelper.slidingMenu;
        int last = page.getCountX() - 1, y = page.getCountY() - 1;
        while (page.getChildAt(0, y) != null || page.getChildAt(1, y) != null || page.getChildAt(last, y) != null) y--;
        // To the row's last cell, from there along the row to its first cell, then one cell on.
        for (int x : new int[]{last, 0, 1}) {
            longPress(launcher, icon);
            touchCell(launcher, page, MotionEvent.ACTION_MOVE, 1, y);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            touchCell(launcher, page, MotionEvent.ACTION_MOVE, x, y);
            touchCell(launcher, page, MotionEvent.ACTION_UP, x, y);
            idle();
            assertFalse(sidebar.isMenuShowing());
            assertSame(icon, page.getChildAt(x, y));
        }
    }

    @Test
    public void anIconDroppedOnTheTopRowLandsThereNotOnTheDropBar() {
        Launcher launcher = startWithIcon();
        View icon = findIcon(launcher);
        ItemInfo item = (ItemInfo) icon.getTag();
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        // The drop bar (App info, Remove, ...) slides in above the page while the finger rests on each top cell.
        for (int x = page.getCountX() - 1; x >= 0; x--) {
            longPress(launcher, icon);
            touchCell(launcher, page, MotionEvent.ACTION_MOVE, x, 0);
            touchCell(launcher, page, MotionEvent.ACTION_UP, x, 0);
            idle();
            assertSame(icon, page.getChildAt(x, 0));
            assertEquals(x, (int) DragTestApps.row(item.id).getAsInteger("cellX"));
            assertNull(shadowOf(launcher).getNextStartedActivity());
        }
    }

    @Test
    public void aDropOnATakenCellLeavesTheIconWhereItWas() {
        Launcher launcher = startWithIcon();
        View icon = findIcon(launcher);
        ItemInfo item = (ItemInfo) icon.getTag();
        CellLayout from = launcher.workspace.getParentCellLayoutForView(icon);
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int x = item.cellX, y = item.cellY;
        ContentValues before = DragTestApps.row(item.id);
        // A widget picked in the widget list takes a cell of the page (an app there would make a folder).
        View other = (View) com.gardera.launcher.widget.WidgetsFullSheetTest.pickOwnWidget(launcher,
                com.sp.customwidget.CleanupWidget.class).getParent();
        assertSame(page, launcher.workspace.getParentCellLayoutForView(other));
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) other.getLayoutParams();
        int tx = lp.cellX, ty = lp.cellY;

        longPress(launcher, icon);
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
        HomeScreenFixture.installWhileRunning("com.example.a");
        HomeScreenFixture.installWhileRunning("com.example.b");
        View va = findIcon(launcher, "com.example.a");
        View vb = findIcon(launcher, "com.example.b");
        WorkspaceItemInfo a = (WorkspaceItemInfo) va.getTag();
        WorkspaceItemInfo b = (WorkspaceItemInfo) vb.getTag();
        CellLayout page = launcher.workspace.getParentCellLayoutForView(vb);
        assertSame(page, launcher.workspace.getCurrentDropLayout());
        int bx = b.cellX, by = b.cellY;

        longPress(launcher, va);
        touchCell(launcher, page, MotionEvent.ACTION_MOVE, bx, by);
        touchCell(launcher, page, MotionEvent.ACTION_UP, bx, by);
        idle();

        assertNull(findIcon(launcher, "com.example.a"));
        Object tag = page.getChildAt(bx, by).getTag();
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
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theDockTakesAnIconOnAFreeCellAndMakesAFolderOnADockIcon() {
        Launcher launcher = startWithIcon();
        HomeScreenFixture.installWhileRunning("com.example.b");
        CellLayout dock = launcher.hotseat;
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int last = dock.getCountX() - 1;
        // The new home's dock is full: its last icon goes to the page first, which frees its cell.
        View leaving = dock.getChildAt(last, 0);
        assertNotNull(leaving);
        longPress(launcher, leaving);
        touchCell(launcher, page, MotionEvent.ACTION_MOVE, page.getCountX() - 1, 0);
        touchCell(launcher, page, MotionEvent.ACTION_UP, page.getCountX() - 1, 0);
        idle();
        assertSame(leaving, page.getChildAt(page.getCountX() - 1, 0));
        assertNull(dock.getChildAt(last, 0));

        // The app dropped on the free dock cell goes into the dock, there and in the provider.
        View icon = findIcon(launcher);
        ItemInfo item = (ItemInfo) icon.getTag();
        longPress(launcher, icon);
        touchCell(launcher, dock, MotionEvent.ACTION_MOVE, last, 0);
        touchCell(launcher, dock, MotionEvent.ACTION_UP, last, 0);
        idle();
        assertSame(icon, dock.getChildAt(last, 0));
        ContentValues stored = DragTestApps.row(item.id);
        assertEquals(Launcher.CONTAINER_HOTSEAT, (long) stored.getAsLong("container"));
        assertEquals(last, (int) stored.getAsInteger("screen"));

        // Another app dropped on a dock icon makes a folder of the two in the dock.
        View other = findIcon(launcher, "com.example.b");
        ItemInfo otherItem = (ItemInfo) other.getTag();
        longPress(launcher, other);
        touchAt(launcher, MotionEvent.ACTION_MOVE, edge(launcher, 0));
        touchCell(launcher, dock, MotionEvent.ACTION_MOVE, last, 0);
        touchCell(launcher, dock, MotionEvent.ACTION_UP, last, 0);
        idle();
        Object tag = dock.getChildAt(last, 0).getTag();
        assertTrue(tag instanceof FolderInfo2);
        FolderInfo2 folder = (FolderInfo2) tag;
        assertEquals(Arrays.asList(item, otherItem), folder.contents);
        assertEquals(Launcher.CONTAINER_HOTSEAT, (long) DragTestApps.row(folder.id).getAsLong("container"));
        assertEquals(folder.id, (long) DragTestApps.row(otherItem.id).getAsLong("container"));
        // The folder's preview is drawn on the line of the dock's icons.
        View app = dock.getChildAt(0, 0), folderIcon = dock.getChildAt(last, 0);
        assertEquals(app.getTop() + drawnTop(app), folderIcon.getTop() + drawnTop(folderIcon));
    }

    /** The first row of the view's own drawing that shows anything. */
    private static int drawnTop(View view) {
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(picture));
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) if (android.graphics.Color.alpha(picture.getPixel(x, y)) != 0) return y;
        }
        return -1;
    }

    @Test
    public void aDragToThePagesEdgeTurnsThePageADropLandsThereAndAnEmptiedPageGoes() {
        Launcher launcher = startWithIcon();
        View icon = findIcon(launcher);
        ItemInfo item = (ItemInfo) icon.getTag();
        int pages = launcher.workspace.getChildCount();
        CellLayout first = launcher.workspace.getCurrentDropLayout();
        assertEquals(0, launcher.workspace.indexOfChild(first));
        // Where a cell of the page shown is, whichever page it is: the first page's cells at rest.
        int[] cell11 = cellPoint(launcher, first, 1, 1);
        int x = first.getCountX() - 1, y = first.getCountY() - 1;
        int[] lastCell = cellPoint(launcher, first, x, y);

        // The drag shows an extra empty page at the end; the finger at the right edge turns a page each time it gets there.
        longPress(launcher, icon);
        touchAt(launcher, MotionEvent.ACTION_MOVE, edge(launcher, 0));
        idle();
        CellLayout extra = launcher.workspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID);
        assertNotNull(extra);
        assertEquals(pages + 1, launcher.workspace.getChildCount());
        for (int page = 1; page < launcher.workspace.indexOfChild(extra) + 1; page++) {
            touchAt(launcher, MotionEvent.ACTION_MOVE, edge(launcher, 1));
            assertEquals(page, launcher.workspace.getNextPage());
            touchAt(launcher, MotionEvent.ACTION_MOVE, edge(launcher, 0));
        }
        touchAt(launcher, MotionEvent.ACTION_MOVE, cell11);
        touchAt(launcher, MotionEvent.ACTION_UP, cell11);
        idle();

        assertNull(launcher.workspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID));
        assertEquals(pages + 1, launcher.workspace.getChildCount());
        assertTrue(item.screenId >= 0);
        assertSame(extra, launcher.workspace.getScreenWithId(item.screenId));
        assertSame(icon, extra.getChildAt(1, 1));
        assertEquals(item.screenId, (long) DragTestApps.row(item.id).getAsLong("screen"));
        long newPage = item.screenId;

        // Back to the first page over the left edge: the new page is empty again and goes when the drag ends.
        longPress(launcher, icon);
        touchAt(launcher, MotionEvent.ACTION_MOVE, edge(launcher, 0));
        while (launcher.workspace.getNextPage() > 0) {
            int before = launcher.workspace.getNextPage();
            touchAt(launcher, MotionEvent.ACTION_MOVE, edge(launcher, -1));
            assertEquals(before - 1, launcher.workspace.getNextPage());
            touchAt(launcher, MotionEvent.ACTION_MOVE, edge(launcher, 0));
        }
        touchAt(launcher, MotionEvent.ACTION_MOVE, lastCell);
        touchAt(launcher, MotionEvent.ACTION_UP, lastCell);
        idle();
        assertSame(icon, first.getChildAt(x, y));
        assertNull(launcher.workspace.getScreenWithId(newPage));
        assertNull(launcher.workspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID));
        assertEquals(pages, launcher.workspace.getChildCount());
    }

}
