package com.sp.slidingmenu.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {
    @Test
    public void theMenuOpensFromItsSideAndClosesAgain() {
        SlidingMenu menu = (SlidingMenu) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.slidingmenumain, null);
        menu.setContent(new FrameLayout(menu.getContext()));
        menu.setMenu(LayoutInflater.from(menu.getContext()).inflate(R.layout.sliding_bar_menu_frame, null));
        menu.viewBehind.mode = 1; // the sidebar opens from the right
        menu.setBehindOffset(0, 100);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1000, 800);
        assertFalse(menu.isMenuShowing());
        assertEquals(View.INVISIBLE, menu.viewBehind.getVisibility());

        int[] told = {-1};
        menu.menuListener = item -> told[0] = item;
        menu.showMenu(false);
        assertTrue(menu.isMenuShowing());
        assertEquals(2, menu.viewAbove.curItem);
        assertEquals(2, told[0]);
        assertEquals(-900f, menu.viewAbove.getTranslationX(), 0.5f);
        assertEquals(View.VISIBLE, menu.viewBehind.getVisibility());
        assertEquals(900, menu.viewBehind.content.getMeasuredWidth());

        menu.showContent(false);
        assertFalse(menu.isMenuShowing());
        assertEquals(0f, menu.viewAbove.getTranslationX(), 0.5f);
        assertEquals(View.INVISIBLE, menu.viewBehind.getVisibility());
    }
}
