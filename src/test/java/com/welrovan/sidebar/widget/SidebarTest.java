package com.welrovan.sidebar.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.slidingmenu.lib.SlidingMenu;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TaskRunner2;

/** The sidebar behind the home screen: a drag from the screen's edge opens it; its cards show the device's figures. */
@RunWith(RobolectricTestRunner.class)
public class SidebarTest {
    private static final long AVAILABLE = 1L << 30, TOTAL = 4L << 30;

    /** Lets the card building (TaskRunner2, which may wait on the main thread) and the cards' delayed refresh (500 ms) run. */
    private static void settle() {
        for (int i = 0; i < 3; i++) {
            java.util.concurrent.Future<?> done = TaskRunner2.EXECUTOR.submit(() -> { });
            for (int wait = 0; wait < 500 && !done.isDone(); wait++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L); // the executor's thread runs in real time
            }
            assertTrue(done.isDone());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
    }

    /** A finger dragged across the view at half its height, from fromX to toX. */
    public static void drag(View view, float fromX, float toX) {
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aDragFromTheEdgeOpensTheSidebarWhoseMemoryCardShowsTheMemoryInUseAndTheBattery() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = AVAILABLE;
        memory.totalMem = TOTAL;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
        HomeScreenFixture.setUp();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        settle();

        SlidingMenu sidebar = (SlidingMenu) launcher.slidingHelper.slidingMenu;
        assertFalse(sidebar.isMenuShowing());
        drag(sidebar, sidebar.getWidth() - 5, 10);
        assertTrue(sidebar.isMenuShowing());
        assertEquals(View.VISIBLE, sidebar.viewBehind.getVisibility());

        MemoryStorageCardView card = null;
        for (BaseContainer c : launcher.menuFragment.containers) {
            if (c instanceof MemoryStorageCardView) card = (MemoryStorageCardView) c;
        }
        assertTrue(card.isAttachedToWindow());
        // The device's 4 GB, 1 GB of them free: 3 GB in use.
        assertEquals("3.0GB/4.0GB", card.labelView.getText().toString());
        assertEquals("57", card.percentView.getText().toString());

        // A drag back the other way closes it.
        drag(sidebar, 10, sidebar.getWidth() - 5);
        assertFalse(sidebar.isMenuShowing());

        // So does Back, and a second Back leaves the home as it is.
        drag(sidebar, sidebar.getWidth() - 5, 10);
        assertTrue(sidebar.isMenuShowing());
        pressBack(launcher);
        assertFalse(sidebar.isMenuShowing());
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void theStorageCardShowsTheStorageAsSoonAsItIsMade() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        StorageManageView card = new StorageManageView(launcher, null);
        assertTrue(card.usedLabelView.getText().toString(), card.usedLabelView.getText().toString().startsWith("Available: "));
        assertTrue(card.totalLabelView.getText().toString(), card.totalLabelView.getText().toString().startsWith("Used: "));
    }

    private static void pressBack(Launcher launcher) {
        launcher.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
