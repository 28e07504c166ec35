package com.dalnorio.lib.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.dalnorio.lib.calendar.service.CalendarEventWidgetService;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The calendar app widget, picked in the widget list, lists the day's events of the calendar provider. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.gardera.launcher.widget.WidgetsFullSheetTest.SystemAppWidgetIds.class)
public class CalendarWidgetTest {
    /** The phone's calendar provider: the events table's rows (title, colour, start, end, rule, duration), queried with the caller's selection. */
    public static class Events extends ContentProvider {
        public static final List<Object[]> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            SQLiteDatabase db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE events (title TEXT, calendar_color TEXT, dtstart INTEGER, dtend INTEGER, rrule TEXT, duration TEXT)");
            for (Object[] row : rows) db.execSQL("INSERT INTO events VALUES (?, ?, ?, ?, ?, ?)", row);
            return db.query("events", projection, selection, args, null, null, sort);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The rows the widget's list shows: each event's title and hours, as the host gets them from the widget's list service. */
    private static List<String> rows(Launcher launcher, AppWidgetManager manager, ComponentName calendar, int id) {
        // The system runs the provider's update for the placed widget.
        new CalendarWidget().onReceive(launcher, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(calendar).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        ListView list = shadowOf(manager).getViewFor(id).findViewById(R.id.calendar_widget_id_0134);
        // The list's adapter binds the service its intent names, as the widget host does, and asks its factory for the rows.
        Intent adapterIntent = ReflectionHelpers.getField(list.getAdapter(), "mIntent");
        assertEquals(CalendarEventWidgetService.class.getName(), adapterIntent.getComponent().getClassName());
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(CalendarEventWidgetService.class, adapterIntent)
                .create().get().onGetViewFactory(adapterIntent);
        factory.onCreate();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            View row = factory.getViewAt(i).apply(launcher, list);
            rows.add(((TextView) row.findViewById(R.id.calendar_event_remote_views_factory_id_0620)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.calendar_event_remote_views_factory_id_061e)).getText());
        }
        return rows;
    }

    private static Object[] event(String title, long start, long end) {
        return new Object[] {title, "-16776961", start, end, null, null};
    }

    @Test
    public void pickedInTheWidgetListTheCalendarListsTheDaysEventsFromTheCalendarProvider() throws Exception {
        Robolectric.setupContentProvider(Events.class, CalendarContract.AUTHORITY);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        ComponentName calendar = new ComponentName(launcher, CalendarWidget.class);
        // The manifest declares the calendar as an app widget provider; the system lists it with the others.
        assertEquals(R.xml.calendar_widget_info, launcher.getPackageManager()
                .getReceiverInfo(calendar, PackageManager.GET_META_DATA).metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        AppWidgetManager manager = AppWidgetManager.getInstance(launcher);
        int id = com.dalnorio.lib.battery.BatteryAppWidgetsTest.pickAppWidget(launcher, calendar);

        // No event today: one row says so.
        Events.rows.clear();
        assertEquals(Arrays.asList("No events | "), rows(launcher, manager, calendar, id));

        // Two events later today, stored out of order: listed by start time, each with its hours.
        long hour = 3_600_000L;
        long now = System.currentTimeMillis();
        Events.rows.add(event("Dentist", now + 2 * hour, now + 3 * hour));
        Events.rows.add(event("Gym", now + hour, now + hour + hour / 2));
        // Outside the next 24 hours: not asked for.
        Events.rows.add(event("Flight", now + 30 * hour, now + 31 * hour));
        Events.rows.add(event("Breakfast", now - 26 * hour, now - 25 * hour));
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        assertEquals(Arrays.asList(
                "Gym | " + hhmm.format(new Date(now + hour)) + " - " + hhmm.format(new Date(now + hour + hour / 2)),
                "Dentist | " + hhmm.format(new Date(now + 2 * hour)) + " - " + hhmm.format(new Date(now + 3 * hour))),
                rows(launcher, manager, calendar, id));
    }
}
