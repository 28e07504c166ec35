/*
 * Collects at most five events for the day that begins at dayStart, in epoch milliseconds. They
 * come from the system calendar provider and, on one device brand, from a second vendor calendar
 * provider as well. Rows from both cursors pass through the same filter: untitled rows are
 * dropped, one-off events get an "HH:mm - HH:mm" label or none, and recurring events move to their
 * first instance in that day. The combined list is sorted by start time, and a single no-event
 * entry stands in when nothing matched. Any exception ends the work and returns an empty list.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.sp.launcher.R;
import com.dalnorio.lib.calendar.service.CalendarEventWidgetService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

public final class CalendarEventLoader {
    public static final ArrayList loadEvents(Context context, long dayStart) {
        int state = CalendarEventWidgetService.state;
        ArrayList result = new ArrayList();
        Cursor cursor = null;
        Cursor colorOsCursor = null;
        try {
            ArrayList events = new ArrayList();
            // The window runs from dayStart to dayStart + 86400000 ms (24 h). The selection passes
            // rows whose rrule is non-null and not "0", because SQL treats NULL != '0' as not
            // true. It also passes rows that lie wholly inside the window.
            String[] selectionArgs = {"0", dayStart + "", (dayStart + 86400000L) + ""};
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // The column order here fixes indexes 0 to 5, which both cursors are read by.
            String[] projection = {"title", "calendar_color", "dtstart", "dtend", "rrule", "duration"};

            // The Bundle keys carry the same selection, arguments and sort order as the older
            // query overload in the else branch.
            if (FeatureFlags2.atLeastO) {
                ContentResolver contentResolver = context.getContentResolver();
                Bundle queryArgs = new Bundle();
                queryArgs.putString("android:query-arg-sql-selection", "rrule != ? or (dtstart >= ? and dtend <= ? )");
                queryArgs.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
                queryArgs.putString("android:query-arg-sql-sort-order", "title");
                cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI.buildUpon().build(), projection, queryArgs, null);
                // The brand test ignores case. On every other device colorOsCursor stays null and
                // the second loop is skipped.
                if ("realme".equalsIgnoreCase(Build.BRAND)) {
                    colorOsCursor = contentResolver.query(Uri.parse("content://com.coloros.calendar/events").buildUpon().build(), projection, queryArgs, null);
                } else {
                    colorOsCursor = null;
                }
            } else {
                cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, "rrule != ? or (dtstart >= ? and dtend <= ? )", selectionArgs, "title");
                colorOsCursor = null;
            }

            if (cursor != null) {
                DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

                while (cursor.moveToNext()) {
                    String title = cursor.getString(0);
                    String color = cursor.getString(1);
                    long start = cursor.getLong(2);
                    long end = cursor.getLong(3);
                    String rrule = cursor.getString(4);
                    String duration = cursor.getString(5);

                    new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH).format(new Date(start));

                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }
                    String time;
                    if (TextUtils.isEmpty(rrule)) {
                        // A one-off event gets no time label when it starts at or before dayStart,
                        // has zero length or lasts exactly 24 h. For example, an event from 09:00
                        // to 10:30 that day gets "09:00 - 10:30" in the default time zone, while
                        // one running from dayStart to dayStart + 86400000 gets null.
                        if (start <= dayStart || start == end || end - start == 86400000L) {
                            time = null;
                        } else {
                            time = timeFormat.format(new Date(start)) + " - " + timeFormat.format(new Date(end));
                        }
                    } else {
                        try {
                            if (false) {
                                throw (InvalidRecurrenceRuleException) null;
                            }
                            // The iterator is anchored at the event's first start, and fastForward
                            // skips every instance before dayStart.
                            RecurrenceRuleIterator recurrence = new RecurrenceRule(rrule).iterator(new DateTime(start));
                            recurrence.fastForward(dayStart);
                            if (!recurrence.hasNext()) {
                                // With no instance left, the event is still kept, with a null
                                // label and its original start.
                                time = null;
                            } else {
                                // start now holds the instance time, so the stored entry and the
                                // final sort use the occurrence rather than the first start.
                                start = recurrence.nextDateTime().getTimestamp();
                                Date date = new Date(dayStart);
                                date.setHours(0);
                                // setHours(0) keeps the minutes and works in the default time
                                // zone. If dayStart is local midnight, dayEnd is dayStart +
                                // 86400000. An instance exactly at dayEnd still passes, because
                                // the test is start > dayEnd.
                                long dayEnd = date.getTime() + 86400000L;
                                if (start < dayStart || start > dayEnd) {
                                    continue;
                                }
                                if (TextUtils.isEmpty(duration)) {
                                    time = null;
                                } else {
                                    // The RFC 5545 duration ends the instance. For example,
                                    // PT1H (3600 s) ends it 3,600,000 ms after its start.
                                    long finish = Duration.parse(duration).toMillis() + start;
                                    time = timeFormat.format(new Date(start)) + " - " + timeFormat.format(new Date(finish));
                                }
                            }
                        } catch (InvalidRecurrenceRuleException ignored) {
                            // A rule that fails to parse drops only this row.
                            continue;
                        }
                    }
                    events.add(new CalendarEntry(title, time, color, start));
                    // The limit counts entries from both cursors together, so the second loop adds
                    // at most five minus what the first loop found.
                    if (events.size() >= 5) break;
                }
                // An early break still reaches this close; the finally block covers exits by
                // exception.
                cursor.close();
            }

            // The events list is shared with the first cursor. If that one already filled five,
            // this loop is skipped.
            if (colorOsCursor != null && events.size() < 5) {
                DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

                while (colorOsCursor.moveToNext()) {
                    String title = colorOsCursor.getString(0);
                    String color = colorOsCursor.getString(1);
                    long start = colorOsCursor.getLong(2);
                    long end = colorOsCursor.getLong(3);
                    String rrule = colorOsCursor.getString(4);
                    String duration = colorOsCursor.getString(5);

                    new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);

                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }
                    String time;
                    if (TextUtils.isEmpty(rrule)) {
                        // This is the same test as in the first loop, written the other way round.
                        if (start > dayStart && start != end && end - start != 86400000L) {
                            time = timeFormat.format(new Date(start)) + " - " + timeFormat.format(new Date(end));
                        } else {
                            time = null;
                        }
                    } else {
                        try {
                            if (false) {
                                throw (InvalidRecurrenceRuleException) null;
                            }
                            RecurrenceRuleIterator recurrence = new RecurrenceRule(rrule).iterator(new DateTime(start));
                            recurrence.fastForward(dayStart);
                            if (!recurrence.hasNext()) {
                                // Here a rule with no instance left drops the event, while the
                                // first loop keeps such an event with a null label.
                                continue;
                            }
                            start = recurrence.nextDateTime().getTimestamp();
                            Date date = new Date(dayStart);
                            date.setHours(0);
                            long dayEnd = date.getTime() + 86400000L;
                            if (start < dayStart || start > dayEnd) {
                                continue;
                            }
                            if (!TextUtils.isEmpty(duration)) {
                                long finish = Duration.parse(duration).toMillis() + start;
                                time = timeFormat.format(new Date(start)) + " - " + timeFormat.format(new Date(finish));
                            } else {
                                time = null;
                            }
                        } catch (InvalidRecurrenceRuleException ignored) {
                            continue;
                        }
                    }
                    events.add(new CalendarEntry(title, time, color, start));
                    if (events.size() >= 5) break;
                }
                colorOsCursor.close();
            }

            // The placeholder uses the one-argument constructor with only the widget_no_event
            // string.
            if (events.size() == 0) {
                events.add(new CalendarEntry(context.getResources().getString(R.string.widget_no_event)));
            }
            // Sorting by startTime in ascending order interleaves events from both providers.
            events.sort((a, b) -> Long.compare(((CalendarEntry) a).startTime, ((CalendarEntry) b).startTime));

            // result is filled only here, so an exception anywhere above returns it empty.
            synchronized (result) {
                result.clear();
                result.addAll(events);
            }

        } catch (Exception unused) {
        } finally {
            // This closes whatever a thrown exception left open; isClosed avoids a second close
            // after the loops finish normally.
            if (cursor != null && !cursor.isClosed()) cursor.close();
            if (colorOsCursor != null && !colorOsCursor.isClosed()) colorOsCursor.close();
        }
        return result;
    }

}
