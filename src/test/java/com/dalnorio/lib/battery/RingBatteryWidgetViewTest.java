package com.dalnorio.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.gardera.launcher.LauncherAppWidgetHostView;
import com.sp.launcher.Workspace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: the page and the widget need no more of the program.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class RingBatteryWidgetViewTest {
    private static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /** On a home-screen page the ring shows the sticky level, then follows each new broadcast. */
    @Test
    public void onAPageTheRingShowsTheBatteryLevelAndFollowsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Workspace workspace = new Workspace(activity);
        workspace.insertNewWorkspaceScreen(0);
        activity.setContentView(workspace);
        activity.sendStickyBroadcast(battery(30));

        RingBatteryWidgetView view = new RingBatteryWidgetView(activity, null);
        LauncherAppWidgetHostView host = new LauncherAppWidgetHostView(activity);
        host.addView(view);
        assertTrue(workspace.addInScreen(host, Workspace.CONTAINER_DESKTOP, 0, 0, 0, 2, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isAttachedToWindow());
        assertEquals("30%", view.percentText.getText().toString());

        activity.sendBroadcast(battery(85));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("85%", view.percentText.getText().toString());
    }
}
