package com.sp.customwidget.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.CalendarContract;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorio.lib.calendar.CalendarWidgetTest;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The OS 26 calendar card on the home lists the coming events of the calendar provider. */
@RunWith(RobolectricTestRunner.class)
public class OS26CalendarViewTest {
    @Test
    public void anEventWithNoTitleIsListedWithTheOthers() throws Exception {
        long hour = 3_600_000L;
        long now = System.currentTimeMillis();
        assertEquals(3, listed(new Object[] {"Gym", "-16776961", now + hour, now + 2 * hour, null, null},
                new Object[] {null, "-16776961", now + 3 * hour, now + 4 * hour, null, null},
                new Object[] {"Dentist", "-16776961", now + 5 * hour, now + 6 * hour, null, null}));
    }

    @Test
    public void aWeeklyMeetingIsListedWithTheOthers() throws Exception {
        long hour = 3_600_000L;
        long now = System.currentTimeMillis();
        // A recurring event has no end in the events table, only a rule and a duration.
        assertEquals(2, listed(new Object[] {"Gym", "-16776961", now + hour, now + 2 * hour, null, null},
                new Object[] {"Team meeting", "-16776961", now + 3 * hour, null, "FREQ=WEEKLY", "P3600S"}));
    }

    /** The number of rows the card lists for the given events table, once the user allows reading the calendar. */
    private static int listed(Object[]... rows) throws Exception {
        Robolectric.setupContentProvider(CalendarWidgetTest.Events.class, CalendarContract.AUTHORITY);
        CalendarWidgetTest.Events.rows.clear();
        CalendarWidgetTest.Events.rows.addAll(java.util.Arrays.asList(rows));
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        OS26CalendarView card = new OS26CalendarView(launcher);
        launcher.dragLayer.addView(card);
        // A tap on the card asks to read the calendar, and the user allows it.
        card.findViewById(R.id.calendar_parent).performClick();
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        launcher.onRequestPermissionsResult(OS26CalendarView.OS_CALENDAR_SCHEDULE_PERMISSION_REQ,
                new String[] {Manifest.permission.READ_CALENDAR}, new int[] {PackageManager.PERMISSION_GRANTED});
        RecyclerView list = card.findViewById(R.id.calendar_schedule);
        // The events are read off the main thread.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.getAdapter().getItemCount();
    }
}
