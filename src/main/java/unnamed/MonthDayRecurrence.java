/*
 * Expands a BYMONTHDAY rule into dates lying in the same week as a given start instant, optionally
 * limited by BYMONTH. The constructor keeps the month days sorted and the month list, if any;
 * addDates unpacks the start, finds its week, and for each month day tries the current, next or
 * previous month, adding matches through addDate at the start's time of day.
 */
package unnamed;

public final class MonthDayRecurrence extends RecurrenceSet2 {
    public final int[] monthDays;

    public final int[] months;

    public MonthDayRecurrence(RRuleParser rRuleParser, AnimationPool animationPool, AbstractCalendar abstractCalendar, long start) {
        super(animationPool, abstractCalendar, start);
        this.monthDays = MiscUtils.toSortedIntArray(rRuleParser.getPart(DateBoundType.BYMONTHDAY));
        // Without a BYMONTH part months stays null, which addDates reads as no month filter.
        if (rRuleParser.parts.containsKey(DateBoundType.BYMONTH)) {
            this.months = MiscUtils.toIntArray(rRuleParser.getPart(DateBoundType.BYMONTH));
            return;
        }
        this.months = null;
    }

    @Override // unnamed.RecurrenceSet2
    public final void addDates(long start, long end) {
        int year = PackedRecurrenceDate.year(start);
        int month = PackedRecurrenceDate.month(start);
        int dayOfMonth = PackedRecurrenceDate.dayOfMonth(start);
        int hour = PackedRecurrenceDate.hour(start);
        int minute = PackedRecurrenceDate.minute(start);
        int second = PackedRecurrenceDate.second(start);
        AbstractCalendar abstractCalendar = this.calendar;
        int week = abstractCalendar.weekOfDate(year, month, dayOfMonth);
        // Month numbers run 0 to 11, so the neighbouring month lengths wrap into the previous or
        // next year at the ends.
        int daysInPrevMonth = month == 0 ? abstractCalendar.daysInMonth(year - 1, 11) : abstractCalendar.daysInMonth(year, month - 1);
        int daysInNextMonth = month == 11 ? abstractCalendar.daysInMonth(year + 1, 0) : abstractCalendar.daysInMonth(year, month + 1);
        int daysInMonth = abstractCalendar.daysInMonth(year, month);
        for (int monthDay : this.monthDays) {
            int dayInMonth = monthDay;
            int dayInNextMonth = monthDay;
            int dayInPrevMonth = monthDay;
            // Negative month days count back from the end of the month.
            if (monthDay < 0) {
                // For example -1 in a month of 31 days gives 31, and -2 in a following month of 30
                // days gives 29.
                dayInMonth = (monthDay + daysInMonth) + 1;
                dayInNextMonth = (monthDay + daysInNextMonth) + 1;
                dayInPrevMonth = (monthDay + daysInPrevMonth) + 1;
            }
            int[] months = this.months;
            // Days beyond a month's length are skipped; a day in this month counts only if it
            // falls in the start's week, and otherwise the neighbouring months are tried.
            if (dayInMonth > 0 && dayInMonth <= daysInMonth && abstractCalendar.weekOfDate(year, month, dayInMonth) == week) {
                if (months == null || MiscUtils.indexOfInt(month, months) >= 0) {
                    addDate(PackedRecurrenceDate.packDateTime(year, month, dayInMonth, hour, minute, second));
                }
            } else if (dayInNextMonth > 0 && dayInNextMonth <= daysInNextMonth && dayInNextMonth < 7) {
                // The same week continues into the first days of the next month.
                if (month < 11) {
                    int nextMonth = month + 1;
                    // Only next-month days 1 to 6 reach here, and a BYMONTH list must contain the
                    // next month's number.
                    if (abstractCalendar.weekOfDate(year, nextMonth, dayInNextMonth) == week && (months == null || MiscUtils.indexOfInt(nextMonth, months) >= 0)) {
                        addDate(PackedRecurrenceDate.packDateTime(year, nextMonth, dayInNextMonth, hour, minute, second));
                    }
                } else {
                    // Month 11 rolls over to month 0 of the next year.
                    int nextYear = year + 1;
                    if (abstractCalendar.weekOfDate(nextYear, 0, dayInNextMonth) == week && (months == null || MiscUtils.indexOfInt(0, months) >= 0)) {
                        addDate(PackedRecurrenceDate.packDateTime(nextYear, 0, dayInNextMonth, hour, minute, second));
                    }
                }
            } else if (dayInPrevMonth > 0 && dayInPrevMonth <= daysInPrevMonth && dayInPrevMonth > daysInPrevMonth - 7) {
                // The same week started in the last days of the previous month.
                if (month > 0) {
                    // Only the last seven days of the previous month reach here: with 30 days that
                    // is 24 to 30.
                    int prevMonth = month - 1;
                    if (abstractCalendar.weekOfDate(year, prevMonth, dayInPrevMonth) == week && (months == null || MiscUtils.indexOfInt(prevMonth, months) >= 0)) {
                        addDate(PackedRecurrenceDate.packDateTime(year, prevMonth, dayInPrevMonth, hour, minute, second));
                    }
                } else {
                    // Month 0 looks back to month 11 of the previous year.
                    int prevYear = year - 1;
                    if (abstractCalendar.weekOfDate(prevYear, 11, dayInPrevMonth) == week && (months == null || MiscUtils.indexOfInt(11, months) >= 0)) {
                        addDate(PackedRecurrenceDate.packDateTime(prevYear, 11, dayInPrevMonth, hour, minute, second));
                    }
                }
            }
        }
    }
}
