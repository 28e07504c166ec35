package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The numbers the code writes as resource ids (res/values/public.xml) resolve to the resource
// they are pinned to, of the type their type byte stands for.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ResourcesPinnedTest {
    private static void assertPinned(Resources res, int id, String type, String name) {
        assertEquals(type, res.getResourceTypeName(id));
        assertEquals(name, res.getResourceEntryName(id));
    }

    @Test
    public void pinnedNumbersResolveToTheirNamedResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertPinned(res, 0x7f010700, "attr", "blur_radius");
        assertEquals(0x7f010700, R.attr.blur_radius);
        assertPinned(res, 0x7f03000e, "array", "months");
        assertEquals(12, res.getStringArray(0x7f03000e).length);
        assertPinned(res, 0x7f040029, "anim", "fade_in");
        assertPinned(res, 0x7f050014, "bool", "icon_back_dec_single_multi_select");
        res.getBoolean(0x7f050014);
        assertPinned(res, 0x7f0603d9, "color", "quick_option_panel_color");
        res.getColor(0x7f0603d9, null);
        assertPinned(res, 0x7f0701ad, "dimen", "capsule1_battery_widget_icon_size");
        assertTrue(res.getDimension(0x7f0701ad) > 0);
        assertPinned(res, 0x7f080681, "drawable", "lib_capsule_1_battery_emoji_50");
        assertNotNull(res.getDrawable(0x7f080681, null));
        assertPinned(res, 0x7f090000, "font", "clock");
        assertPinned(res, 0x7f0b0041, "integer", "blur_wallpaper_provider_downscale_factor");
        assertTrue(res.getInteger(0x7f0b0041) > 0);
        assertPinned(res, 0x7f0f0004, "menu", "icon_picker_toolbar");
        assertPinned(res, 0x7f130240, "string", "battery_status_charging");
        assertEquals("Charging", res.getString(0x7f130240));
        assertPinned(res, 0x7f140183, "style", "LibTheme.MD.Dialog");
    }

    @Test
    public void layoutPinnedByNumberHoldsTheViewsTheCodeFindsByNumber() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertPinned(app.getResources(), 0x7f0d014f, "layout", "capsule1_battery_widget");
        View root = LayoutInflater.from(app).inflate(0x7f0d014f, null);
        // Capsule1BatteryWidgetView casts these by number.
        assertTrue(root.findViewById(0x7f0a03fc) instanceof TextView);
        assertTrue(root.findViewById(0x7f0a03fd) instanceof TextView);
        assertTrue(root.findViewById(0x7f0a0403) instanceof ImageView);
        assertPinned(app.getResources(), 0x7f0a03fc, "id", "capsule1_battery_widget_view_status_text");
    }
}
