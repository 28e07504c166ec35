package com.sp.launcher.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateNoticeTest {
    private static Bundle notice(int id, int audience) {
        Bundle b = new Bundle();
        b.putString("notice_content", "New themes are out");
        b.putString("notice_title", "News");
        b.putInt("notice_show_times", 3);
        b.putInt("notice_min_version", 0);
        b.putInt("notice_max_version", Integer.MAX_VALUE);
        b.putInt("notice_free_paid_all_users", audience);
        b.putInt("notice_id", id);
        return b;
    }

    @Test
    public void aNoticeForFreeUsersReachesAnUnpaidUserAndTheNoticeScreenShowsIt() {
        CheckUpdateService service = Robolectric.buildService(CheckUpdateService.class,
                new Intent().putExtra("extra_notice", notice(7, 2))).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        SharedPreferences sp = AppPreferences.getInstance(service).getPreferences();
        assertEquals("New themes are out", sp.getString("notice_show_msg", ""));

        ActivityController<CheckUpdateActivity> c = Robolectric.buildActivity(CheckUpdateActivity.class,
                new Intent().putExtra("extra_push_message", true)).setup();
        CheckUpdateActivity activity = c.get();
        assertEquals(activity.getString(R.string.notice), ((TextView) activity.findViewById(R.id.updatetitle)).getText().toString());
        assertEquals("New themes are out", activity.contentView.getText().toString());
        activity.closeButton.performClick();
        assertEquals(2, sp.getInt("notice_show_times", 0));
        assertTrue(activity.isFinishing());

        // The same notice id again is not shown twice.
        service.onStartCommand(new Intent().putExtra("extra_notice", notice(7, 2)), 0, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(nm).size());
    }
}
