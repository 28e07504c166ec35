package com.gardera.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;

import com.gardera.launcher.widget.model.WidgetItem;
import com.sp.customwidget.SwitchWidget;
import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

// A plain Application: the widget list needs no more of the program.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class WidgetsFullSheetTest {

    @Test
    public void offersTheLaunchersOwnWidgetsThenTheSystemOnes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppWidgetProviderInfo clock = new AppWidgetProviderInfo();
        clock.provider = new ComponentName("com.example.clock", "com.example.clock.ClockProvider");
        clock.label = "Aaa clock";
        shadowOf(AppWidgetManager.getInstance(activity)).addInstalledProvider(clock);

        WidgetsFullSheet sheet = WidgetsFullSheet.openSheet(activity);

        assertSame(sheet, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        List<WidgetItem> items = sheet.adapter.items;
        assertEquals(WidgetsFullSheet.customWidgets(activity).size() + 1, items.size());
        WidgetItem last = items.get(items.size() - 1);
        assertEquals("Aaa clock", last.label);
        assertTrue(!last.widgetInfo.isCustomWidget);
        String switchLabel = activity.getString(R.string.switch_widget);
        WidgetItem switchItem = null;
        for (WidgetItem item : items) {
            if (item.widgetInfo.customWidget instanceof SwitchWidget) switchItem = item;
        }
        assertEquals(switchLabel, switchItem.label);
        assertEquals(4, switchItem.spanX);
        assertEquals(R.layout.app_custom_switch_widget, switchItem.widgetInfo.initialLayout);
    }
}
