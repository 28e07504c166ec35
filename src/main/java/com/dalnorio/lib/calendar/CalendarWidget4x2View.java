package com.dalnorio.lib.calendar;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sp.launcher.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import unnamed.CalendarEntry4x2;
import unnamed.KeySortComparator;

/**
 * The 4x2 calendar widget: this month's days (dayLabels, "" for the blanks before day 1, as
 * CalendarAdapter lays them out) and the events of the selected day (events, CalendarEntry4x2 rows
 * by start time; one "no event" row when there is none). A tap on a day selects it
 * (CalendarDayClickListener); any other tap opens the calendar app at the selected day.
 */
public class CalendarWidget4x2View extends LinearLayout implements View.OnClickListener {
    /** The state a new widget starts in: today selected. */
    public static int sDefaultState = 0;

    public final ArrayList dayLabels = new ArrayList();
    public final ArrayList events = new ArrayList();
    public int selectedDay;
    /** Midnight of the selected day, in epoch millis. */
    public long selectedDayStart;

    public CalendarWidget4x2View(Context context) {
        this(context, null);
    }

    public CalendarWidget4x2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar month = Calendar.getInstance();
        selectedDay = month.get(Calendar.DAY_OF_MONTH);
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Sunday-first grid: a month starting on Wednesday gets 3 blanks.
        for (int blank = 1; blank < month.get(Calendar.DAY_OF_WEEK); blank++) {
            dayLabels.add("");
        }
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            dayLabels.add(String.valueOf(day));
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        selectedDayStart = today.getTimeInMillis();
        setOnClickListener(this);
    }

    /** Opens the calendar app at the selected day. */
    @Override
    public void onClick(View view) {
        Uri.Builder uri = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        ContentUris.appendId(uri, selectedDayStart);
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            // No calendar app: nothing opens.
        }
    }

    /** Shows the events of the day that starts at dayStart (its hour is set to 0 by the caller). */
    public void onDaySelected(long dayStart) {
        selectedDayStart = dayStart;
        events.clear();
        events.addAll(loadEvents(getContext(), dayStart));
        invalidate();
    }

    /**
     * The events that take place in the 24 h from dayStart, by start time: the title, the hours
     * ("10:00 - 11:00", none for an all-day event) and the calendar colour. Without the calendar
     * permission, or with no event, one "no event" row.
     */
    public static ArrayList loadEvents(Context context, long dayStart) {
        ArrayList rows = new ArrayList();
        if (context.checkSelfPermission("android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED) {
            Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
            ContentUris.appendId(uri, dayStart);
            ContentUris.appendId(uri, dayStart + 86400000L);
            String[] projection = {"title", "calendar_color", "begin", "end", "allDay"};
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            try (Cursor cursor = context.getContentResolver().query(uri.build(), projection, null, null, "begin")) {
                while (cursor != null && cursor.moveToNext()) {
                    String title = cursor.getString(0);
                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }
                    long begin = cursor.getLong(2);
                    long end = cursor.getLong(3);
                    String hours = cursor.getInt(4) != 0 || begin == end ? null
                            : timeFormat.format(new Date(begin)) + " - " + timeFormat.format(new Date(end));
                    rows.add(new CalendarEntry4x2(title, hours, cursor.getString(1), begin));
                }
            } catch (Exception e) {
                rows.clear();
            }
        }
        Collections.sort(rows, new KeySortComparator(0));
        if (rows.isEmpty()) {
            rows.add(new CalendarEntry4x2(context.getString(R.string.widget_no_event)));
        }
        return rows;
    }
}
