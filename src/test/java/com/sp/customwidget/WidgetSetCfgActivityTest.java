package com.sp.customwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dalnorio.lib.base.bean.WidgetCfgBean;
import com.gardera.launcher.widget.WidgetsFullSheetTest;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A widget set on the home, tapped, opens its settings; the look confirmed there is stored under its id and the widget takes it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetSetCfgActivityTest {
    @Test
    public void tappedWidgetSetOpensItsSettingsAndTheConfirmedLookIsStoredAndShown() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        WidgetSetWrapView widget = (WidgetSetWrapView) WidgetsFullSheetTest.pickOwnWidget(launcher, WidgetSetWidget.class);
        widget.performClick();
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WidgetSetCfgActivity.class.getName(), opened.getComponent().getClassName());

        WidgetSetCfgActivity cfg = Robolectric.buildActivity(WidgetSetCfgActivity.class, opened).setup().get();
        HomeScreenFixture.idle();
        assertEquals(widget.getWidgetId(), cfg.getWidgetId());
        // The sets' list comes from the vendor's server; one set as it would list it is the one picked.
        WidgetCfgBean picked = new WidgetCfgBean();
        picked.setName("Blue set");
        picked.setCategory("WidgetSet");
        cfg.setSelectBean(picked);
        cfg.binding.ok.performClick();
        HomeScreenFixture.idle();

        assertTrue(cfg.isFinishing());
        String stored = launcher.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                .getString("widget_set_cfg_" + widget.getWidgetId(), null);
        assertTrue(stored, stored.contains("Blue set"));
        assertEquals("Blue set", widget.getWidgetCfgBean().getName());
    }
}
