/*
 * Base for calendar systems whose dates travel as packed longs read and written through
 * PackedDate, with months 0 to 11 and days from 1. Subclasses supply the year structure: month and
 * year lengths, day-of-year mapping, the weekday of day 1, week numbering and conversion to
 * instants. The final methods shift dates through the 1-based day of year, wrap across year
 * lengths and map back to month and day with packedMonthDay.
 */
package unnamed;

import java.util.TimeZone;

public abstract class AbstractCalendar {
    /**
     * Ordinal of firstDayOfWeek, kept as an int for the week arithmetic in withDayOfWeek.
     */
    public final int firstDayIndex;
    public final WeekDay firstDayOfWeek;
    public final int minDaysInFirstWeek;
    public final String displayName;

    public AbstractCalendar(String displayName, WeekDay firstDayOfWeek, int minDaysInFirstWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        this.firstDayIndex = firstDayOfWeek.ordinal();
        this.minDaysInFirstWeek = minDaysInFirstWeek;
        this.displayName = displayName;
    }

    /**
     * Counts from the weekday of day 1, taking dayOfYear as 1-based: a year starting on index 2
     * puts day 10 at (2 + 9) % 7 = 4. The result stays in 0..6 only for a non-negative start
     * weekday and a dayOfYear of at least 1.
     */
    public int dayOfWeek(int year, int dayOfYear) {
        return (yearStartWeekday(year) + dayOfYear - 1) % 7;
    }

    public final int dayOfWeekOfDate(int year, int month, int day) {
        return dayOfWeek(year, dayOfYear(year, month, day));
    }


    public abstract int weekNumber(int year, int month, int day);

    public abstract int yearStartWeekday(int year);

    public abstract int daysInMonth(int year, int month);

    public abstract int daysInYear(int year);

    public abstract int dayOfYear(int year, int month, int day);


    public abstract long fromLocalFields(TimeZone timeZone, int year, int month, int day, int hour, int minute, int second);

    /**
     * Equal only for the same runtime class with the same minDaysInFirstWeek and firstDayOfWeek;
     * displayName is ignored, and hashCode uses the class alone, so equal instances hash alike.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof AbstractCalendar && getClass() == obj.getClass()) {
            AbstractCalendar other = (AbstractCalendar) obj;
            if (minDaysInFirstWeek != other.minDaysInFirstWeek) {
                return false;
            }
            if (firstDayOfWeek == other.firstDayOfWeek) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return getClass().hashCode();
    }

    /**
     * addWeeks and minusWeeks read the result as month in the bits above 8 and day in the low 8
     * bits.
     */
    public abstract int packedMonthDay(int year, int dayOfYear);

    public final int weekOfDate(int year, int month, int day) {
        return weekOfYear(year, dayOfYear(year, month, day));
    }

    public abstract int weekOfYear(int year, int dayOfYear);

    public abstract int weeksInYear(int year);

    /**
     * Moves n days forward by day of year after clamping the day to the month's length; past the
     * year's end it subtracts that year's length and advances the year, so day 360 plus 10 in a
     * 365-day year becomes day 5 of the next. Negative n goes to ErrorReporter.illegalArgument,
     * with 0 returned if that call comes back.
     */
    public final long addWeeks(int n, long date) {
        if (n < 0) {
            ErrorReporter.illegalArgument("n must be >=0");
            return 0;
        } else if (n == 0) {
            return date;
        } else {
            int year = PackedDate.getYear(date);
            int month     = PackedDate.getMonth(date);
            int day              = PackedDate.getDay(date);

            int newWeekDay = dayOfYear(year, month, Math.min(day, daysInMonth(year, month))) + n;
            while (newWeekDay > daysInYear(year)) {
                newWeekDay -= daysInYear(year);
                year++;
            }

            int newMonthDay = packedMonthDay(year, newWeekDay);
            // setMonthAndDay takes the date first, setYear takes it last.
            return PackedDate.setYear(year, PackedDate.setMonthAndDay(date, newMonthDay >> 8, newMonthDay & 0xff));
        }
    }

    /**
     * One day forward: past the month's last day it goes to day 1 of the next month, and from
     * month 11 to month 0 of the next year.
     */
    public final long nextDay(long date) {
        int day            = PackedDate.getDay(date) + 1;
        int newYear        = PackedDate.getYear(date);
        int newMonth       = PackedDate.getMonth(date);

        int monthDaysLimit = daysInMonth(newYear, newMonth);

        if (day >     monthDaysLimit) {

            newMonth++;

            if (newMonth ==    12) {
                newYear++;
                newMonth = 0;
                date = PackedDate.setYear(newYear, date);
            }

            date = PackedDate.setMonth(newMonth, date);
            day = 1;
        }

        return PackedDate.setDay(day, date);
    }


    /**
     * Counterpart of addWeeks going back n days: while the day of year is below 1 it steps back a
     * year and adds that year's length, so day 3 minus 5 after a 365-day year gives day 363.
     */
    public final long minusWeeks(int n, long date) {
        if (n < 0) {
            ErrorReporter.illegalArgument("n must be >=0");
            return 0;
        } else if (n == 0) {
            return date;
        } else {
            int newYear = PackedDate.getYear(date);
            int newMonth = PackedDate.getMonth(date);
            int day = PackedDate.getDay(date);
            int dayOfYear            = dayOfYear(newYear, newMonth, Math.min(day, daysInMonth(newYear, newMonth))) - n;
            while ( dayOfYear < 1) {
                newYear--;
                dayOfYear += daysInYear(newYear);
            }
            int packed = packedMonthDay(newYear, dayOfYear);

            long withMonthDay = PackedDate.setMonthAndDay(date, packed >> 8, packed & 0xff);
            return PackedDate.setYear(newYear, withMonthDay);
        }
    }
    /**
     * Yields the previous day: day minus 1 while positive, after clamping to the month's length,
     * else the last day of the previous month, with month 0 wrapping to month 11 of the prior
     * year.
     */
    public final long previousMonthEnd(long date) {
        int newYear        = PackedDate.getYear(date);
        int newMonth       = PackedDate.getMonth(date);
        int dayOfMonth     = PackedDate.getDay(date);

        int monthDaysLimit = daysInMonth(newYear, newMonth);
        int newMonthDay    = Math.min(dayOfMonth - 1, monthDaysLimit);

        if (newMonthDay     <=     0 ) {
            newMonth--;

            if (newMonth    <   0) {
                newYear--;
                date = PackedDate.setYear(newYear, date);
                newMonth = 11;
            }

            newMonthDay =  daysInMonth(newYear, newMonth);
            date = PackedDate.setMonth(newMonth, date);

        }
        return PackedDate.setDay(newMonthDay, date);
    }

    public final boolean isSameCalendar(AbstractCalendar other) {
        return getClass() == other.getClass();
    }

    /**
     * Moves to weekday dayIndex inside the current week starting at firstDayIndex. someOffset is
     * minus the current day's place in the week, since Java's % keeps the sign, and the second
     * term is the target's place, so offset lies in -6..6. Example: firstDayIndex 0, current day
     * 3, target 5 gives -10 % 7 = -3, plus 5, so offset 2 and addWeeks(2) moves two days ahead.
     */
    public final long withDayOfWeek(int dayIndex, long date) {
        int currentDayOfWeek = dayOfWeek(PackedDate.getYear(date), dayOfYear(PackedDate.getYear(date), PackedDate.getMonth(date), PackedDate.getDay(date)));
        int someOffset = (firstDayIndex - currentDayOfWeek - 7) % 7;
        int offset     = someOffset + ((((dayIndex - firstDayIndex) + 7) % 7));

        switch (offset) {
            case -6:
            case -5:
            case -4:
            case -3:
            case -2: {
                offset = -offset;
                return minusWeeks(offset, date);
            }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return addWeeks(offset, date);
            case    1:
                return nextDay(date);
            case   -1:
                return previousMonthEnd(date);
            default:
                return date;
        }
    }

    public abstract long toUtcMillis(long date, TimeZone timeZone);



    /**
     * The month is checked before daysInMonth sees it; the year is not range-checked.
     */
    public final boolean isValid(long date) {

        int newYear     = PackedDate.getYear(date);

        int newMonth    = PackedDate.getMonth(date);
        if (newMonth < 0 || newMonth >= 12) {
            return false;
        }

        int dayOfMonth  = PackedDate.getDay(date);
        if (dayOfMonth  < 1 || dayOfMonth  > daysInMonth(newYear, newMonth)) {
            return false;
        }
        int hour = PackedDate.getHour(date);
        if (hour     < 0 || hour     > 23) {
            return false;
        }
        int minute = PackedDate.getMinute(date);
        if (minute     < 0 || minute     > 59) {
            return false;
        }

        int second = PackedDate.getSecond(date);
        if (second     < 0 || second     > 59) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return displayName;
    }

}
