package com.sp.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The started home screen's pages: a snap or a swipe moves between them; a page's grid knows its
 * free cells. Apps installed while it runs fill the new home's two pages and start a third.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceTest {
    private Launcher launcher;
    private Workspace workspace;

    @Before
    public void setUp() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        workspace = launcher.workspace;
        for (int i = 0; i < 60 && workspace.getChildCount() < 3; i++) HomeScreenFixture.installWhileRunning("com.example.app" + i);
        assertEquals(3, workspace.getChildCount());
    }

    /** Lets the scroller run to its end, as frames would. */
    private void settle() {
        for (int i = 0; i < 200 && (workspace.nextPage != PagedView.INVALID_PAGE || !workspace.scroller.isFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            workspace.computeScroll();
        }
    }

    private void touch(int action, float x, long downTime, long time) {
        MotionEvent ev = MotionEvent.obtain(downTime, time, action, x, 800f, 0);
        workspace.dispatchTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void snapToPageMovesToThatPage() {
        assertEquals(0, workspace.getCurrentPage());
        workspace.snapToPage(2);
        assertEquals(2, workspace.getNextPage());
        settle();
        assertEquals(2, workspace.getCurrentPage());
        assertEquals(workspace.getChildAt(2).getLeft(), workspace.getScrollX());
        // Past the last page it stops at the last one.
        workspace.snapToPage(7);
        settle();
        assertEquals(2, workspace.getCurrentPage());
    }

    /** A quick drag across most of the page, from one side to the other. */
    private void swipe(float fromFraction, float toFraction) {
        float w = workspace.getWidth();
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, w * fromFraction, down, down);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, w * (fromFraction + (toFraction - fromFraction) * i / 10f), down, down + i * 10);
        }
        touch(MotionEvent.ACTION_UP, w * toFraction, down, down + 110);
        settle();
    }

    @Test
    public void swipeLeftShowsTheNextPageAndRightTheOneBefore() {
        assertTrue(workspace.getWidth() > 0);
        swipe(0.9f, 0.1f);
        assertEquals(1, workspace.getCurrentPage());
        swipe(0.9f, 0.1f);
        assertEquals(2, workspace.getCurrentPage());
        swipe(0.1f, 0.9f);
        assertEquals(1, workspace.getCurrentPage());
    }

    @Test
    public void aSlowShortDragSnapsBack() {
        float w = workspace.getWidth();
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, w * 0.6f, down, down);
        touch(MotionEvent.ACTION_MOVE, w * 0.5f, down, down + 400);
        touch(MotionEvent.ACTION_MOVE, w * 0.45f, down, down + 800);
        touch(MotionEvent.ACTION_UP, w * 0.45f, down, down + 1200);
        settle();
        assertEquals(0, workspace.getCurrentPage());
        assertEquals(0, workspace.getScrollX());
    }

    @Test
    public void cellLayoutFindsFreeCellsAndRefusesCellsOutsideTheGrid() {
        int[] cell = new int[2];
        // The first page is full; the last holds the one app that did not fit before it, at (0, 0).
        assertFalse(((CellLayout) workspace.getChildAt(0)).findCellForSpan(cell, 1, 1));
        CellLayout page = (CellLayout) workspace.getChildAt(2);
        assertTrue(page.isOccupied(0, 0));
        for (int i = 0; i < 4; i++) {
            assertTrue(page.findCellForSpan(cell, 1, 1));
            assertTrue(page.addViewToCellLayout(new View(page.getContext()), -1, i,
                    new CellLayout.LayoutParams(cell[0], cell[1], 1, 1), true));
        }
        // Row 0 is full (4 columns), so the fifth went to (0, 1) and the next is (1, 1).
        assertTrue(page.isOccupied(0, 1));
        assertTrue(page.getVacantCell(cell, 1, 1));
        assertArrayEquals(new int[]{1, 1}, cell);
        assertFalse(page.findCellForSpan(cell, 5, 1));
        assertFalse(page.addViewToCellLayout(new View(page.getContext()), -1, 9,
                new CellLayout.LayoutParams(4, 0, 1, 1), true));
        page.removeView(page.getChildAt(0, 0));
        assertFalse(page.isOccupied(0, 0));
    }
}
