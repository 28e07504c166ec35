/*
 * Handles a tap on one day cell of the calendar widget's grid. When the permission check is
 * enabled and calendar read access is missing, it asks the hosting activity for that permission.
 * Otherwise it turns the cell's label into the selected day and reports that day's midnight
 * timestamp to the widget.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dalnorio.lib.calendar.CalendarWidget4x2View;

import java.util.Date;

public final class CalendarDayClickListener implements View.OnClickListener
{
    public final int position;
    public final CalendarAdapter owner;

    public CalendarDayClickListener(CalendarAdapter daysAdapter, int position) {
        this.owner = daysAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalendarAdapter daysAdapter = this.owner;
        CalendarWidget4x2View calendarWidget4x2View = daysAdapter.widget;
        // 0 is PackageManager.PERMISSION_GRANTED. The request needs the widget's context to be an
        // Activity, and 3002 is the request code that activity's result handler receives.
        if (FeatureFlags2.checkPermission && calendarWidget4x2View.getContext().checkSelfPermission("android.permission.READ_CALENDAR") != 0) {
            ((Activity) calendarWidget4x2View.getContext()).requestPermissions(new String[]{"android.permission.READ_CALENDAR"}, 3002);
        } else {
            String str = (String) calendarWidget4x2View.dayLabels.get(this.position);
            // Blank or non-numeric labels do not select a day and fall back to the widget's own
            // click handling.
            if (TextUtils.isEmpty(str) || !TextUtils.isDigitsOnly(str)) {
                calendarWidget4x2View.onClick(view);
            } else {
                calendarWidget4x2View.selectedDay = Integer.parseInt(str);
                // Today's date with the day of month replaced and the time of day set to midnight.
                Date date = new Date();
                date.setDate(calendarWidget4x2View.selectedDay);
                date.setHours(0);
                date.setMinutes(0);
                date.setSeconds(0);
                // Drops the sub-second milliseconds, so tapping "15" yields the 15th of the
                // current month at 00:00:00.000 local time.
                date.setTime((date.getTime() / 1000L) * 1000L);
                // Rebinds the grid after selectedDay changes and before the widget is told the new
                // date.
                daysAdapter.notifyDataSetChanged();
                calendarWidget4x2View.onDaySelected(date.getTime());
            }
        }
    }
}
