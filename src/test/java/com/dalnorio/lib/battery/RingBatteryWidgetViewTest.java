package com.dalnorio.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.gardera.launcher.LauncherAppWidgetHostView;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.Workspace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RingBatteryWidgetViewTest {
    private static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /** On the home screen's page the ring shows the sticky level, then follows each new broadcast. */
    @Test
    public void onAPageTheRingShowsTheBatteryLevelAndFollowsIt() {
        Launcher activity = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        Workspace workspace = activity.workspace;
        long screenId = workspace.getScreenIdForPageIndex(workspace.getCurrentPage());
        int[] cell = new int[2];
        assertTrue(workspace.getScreenWithId(screenId).findCellForSpan(cell, 2, 2));
        activity.sendStickyBroadcast(battery(30));

        RingBatteryWidgetView view = new RingBatteryWidgetView(activity, null);
        LauncherAppWidgetHostView host = new LauncherAppWidgetHostView(activity);
        host.addView(view);
        assertTrue(workspace.addInScreen(host, Workspace.CONTAINER_DESKTOP, screenId, cell[0], cell[1], 2, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isAttachedToWindow());
        assertEquals("30%", view.percentText.getText().toString());

        activity.sendBroadcast(battery(85));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("85%", view.percentText.getText().toString());
    }
}
