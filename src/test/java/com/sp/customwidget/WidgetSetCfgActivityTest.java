package com.sp.customwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorio.lib.base.bean.WidgetCfgBean;
import com.gardera.launcher.widget.OwnWidgetsFromListTest;
import com.gardera.launcher.widget.WidgetsFullSheetTest;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;

import localserver.LocalServer;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.WidgetLayoutView;

/**
 * A widget set on the home, tapped, opens its settings: the sets listed are the config server's
 * (stubs/server/widget-res/widget_cfg.json); the one tapped and confirmed is stored under the
 * widget's id and the widget takes its layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetSetCfgActivityTest {
    @After
    public void tearDown() {
        LocalServer.stop();
    }

    @Test
    public void tappedWidgetSetListsTheServedSetsAndTakesThePickedOne() throws Exception {
        LocalServer.start();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        // The user empties the first page (the system folder) for it: the widget set takes a whole page.
        WidgetsFullSheetTest.clearPageShown(launcher);
        WidgetSetWrapView widget = (WidgetSetWrapView) WidgetsFullSheetTest.pickOwnWidget(launcher, WidgetSetWidget.class);
        assertEquals(3, ((WidgetLayoutView) widget.getChildAt(widget.getChildCount() - 1)).contentView.widgetStyle);
        widget.performClick();
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WidgetSetCfgActivity.class.getName(), opened.getComponent().getClassName());

        WidgetSetCfgActivity cfg = Robolectric.buildActivity(WidgetSetCfgActivity.class, opened).setup().get();
        assertEquals(widget.getWidgetId(), cfg.getWidgetId());
        for (long end = System.currentTimeMillis() + 20000; cfg.getWidgetCfgBeans().isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The served sets of version 1 or more, with their names (the third, of version 0, is left out).
        assertEquals(2, cfg.getWidgetCfgBeans().size());
        assertEquals("Calendar set", cfg.getWidgetCfgBeans().get(0).getName());
        assertEquals("Clock set", cfg.getWidgetCfgBeans().get(1).getName());
        RecyclerView list = cfg.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        WidgetSetCfgActivity.Holder second = (WidgetSetCfgActivity.Holder) list.findViewHolderForAdapterPosition(1);
        second.getItemBinding().preview.performClick();
        cfg.binding.ok.performClick();
        HomeScreenFixture.idle();

        assertTrue(cfg.isFinishing());
        String stored = launcher.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                .getString("widget_set_cfg_" + widget.getWidgetId(), null);
        assertTrue(stored, stored.contains("Clock set"));
        WidgetCfgBean shown = widget.getWidgetCfgBean();
        assertEquals("WidgetSet4", shown.getType());
        WidgetLayoutView layout = (WidgetLayoutView) widget.getChildAt(widget.getChildCount() - 1);
        assertEquals(4, layout.contentView.widgetStyle);
        // That set's layout shows today's date.
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH),
                layout.contentView.monthText.getText().toString());
        assertReadable(layout);

        // Each of the ten styles, as a set of its type makes the widget take it, reads at the widget's size (with the battery level in).
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("scale", 100));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 30;
        shadowOf(launcher.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        for (int style = 1; style <= 10; style++) {
            shown.setType("WidgetSet" + style);
            widget.updateWidgetCfgBean(shown);
            HomeScreenFixture.idle();
            assertEquals(style, ((WidgetLayoutView) widget.getChildAt(0)).contentView.widgetStyle);
            assertReadable(widget);
        }
    }

    /** Each text in view shows whole; a day grid shows every day in seven columns. */
    private static void assertReadable(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            OwnWidgetsFromListTest.assertWhole((TextView) view);
        } else if (view instanceof GridView) {
            assertEquals(7, ((GridView) view).getNumColumns());
            assertEquals(((GridView) view).getAdapter().getCount(), ((GridView) view).getChildCount());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertReadable(((ViewGroup) view).getChildAt(i));
        }
    }
}
