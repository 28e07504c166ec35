package com.dalnorio.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launcher's ring battery app widget, picked in the widget list, on the page and showing the battery level. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.gardera.launcher.widget.WidgetsFullSheetTest.SystemAppWidgetIds.class)
public class RingBatteryWidgetTest {
    private static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    @Test
    public void pickedInTheWidgetListTheRingGoesOnThePageAndEachUpdateShowsTheBatteryLevel() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        ComponentName ring = new ComponentName(launcher, RingBatteryWidget.class);
        // The manifest declares the ring as an app widget provider; the system lists it with the others.
        assertEquals(R.xml.battery_ring_widget_info, launcher.getPackageManager()
                .getReceiverInfo(ring, PackageManager.GET_META_DATA).metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        AppWidgetManager manager = AppWidgetManager.getInstance(launcher);
        // Long press on the page, the overview's "widgets" button, then the ring's row.
        int id = BatteryAppWidgetsTest.pickAppWidget(launcher, ring);

        // Each update the system delivers to the provider draws the level of the last battery broadcast
        // (delivered here: Robolectric would hand an explicit broadcast to every provider with the action).
        for (int level : new int[] {30, 85}) {
            launcher.sendStickyBroadcast(battery(level));
            new RingBatteryWidget().onReceive(launcher, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(ring).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
            TextView percent = shadowOf(manager).getViewFor(id).findViewById(R.id.ring_battery_widget_id_05fe);
            assertEquals(level + "%", percent.getText().toString());
        }
    }
}
