package com.sp.notificationtoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationToolbarMoreActivityTest {

    @Test
    public void tappingAToolRunsItThroughLauncherServiceAndCloses() {
        NotificationToolbarMoreActivity activity = Robolectric.setupActivity(NotificationToolbarMoreActivity.class);
        // The torch, fourth in the panel.
        activity.list.performItemClick(null, 3, 3);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals("com.sp.launcher.LauncherService", started.getComponent().getClassName());
        assertEquals("com.sp.launcher.ACTION_NOTIFICATION_TOOLBAR", started.getAction());
        assertEquals(4, started.getIntExtra("extra_tools_notify_operation", -1));
        assertTrue(activity.isFinishing());
    }
}
