package com.sp.slidingmenu.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.welrovan.sidebar.widget.SidebarTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {
    @Test
    public void theHomesSidebarSlidesTheHomeAsideAndTheBackKeyClosesIt() {
        HomeScreenFixture.setUp();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        SlidingMenu menu = (SlidingMenu) launcher.slidingHelper.slidingMenu;
        // The launcher put its own window content above and the sidebar behind.
        View home = launcher.workspace;
        while (home.getParent() != menu.viewAbove) home = (View) home.getParent();
        assertSame(home, menu.viewAbove.content);
        assertFalse(menu.isMenuShowing());
        assertEquals(View.INVISIBLE, menu.viewBehind.getVisibility());

        SidebarTest.drag(menu, menu.getWidth() - 5, 10);
        assertTrue(menu.isMenuShowing());
        assertEquals(View.VISIBLE, menu.viewBehind.getVisibility());
        assertNotEquals(0f, menu.viewAbove.getTranslationX(), 0.5f);

        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(menu.isMenuShowing());
        assertEquals(0f, menu.viewAbove.getTranslationX(), 0.5f);
        assertEquals(View.INVISIBLE, menu.viewBehind.getVisibility());
    }

    @Test
    public void aQuickSwipeTowardsTheSideWithNoMenuLeavesTheSidebarShut() {
        HomeScreenFixture.setUp();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        SlidingMenu menu = (SlidingMenu) launcher.slidingHelper.slidingMenu;
        // The sidebar is on the right: a quick swipe rightwards from the left edge is no way to it.
        SidebarTest.drag(menu, 5, menu.getWidth() - 10);
        assertFalse(menu.isMenuShowing());
        assertEquals(0f, menu.viewAbove.getTranslationX(), 0.5f);
    }
}
