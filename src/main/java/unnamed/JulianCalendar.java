/*
 * Julian calendar rules: a leap year every fourth year, weekday arithmetic, and conversion between
 * milliseconds and date fields. fromMillis splits a day count into four-year cycles. toMillis
 * shifts a Julian date by the century gap and hands it to a Gregorian DateRuleFactory created on
 * first use.
 */
package unnamed;

import java.util.TimeZone;

public final class JulianCalendar extends DateRuleFactory {
    public static final EraSpec ERA = new EraSpec(1);
    public DateRuleFactory gregorian;

    public JulianCalendar(String name, CalendarSystem calendarSystem, int variant) {
        super(name, calendarSystem, variant);
    }

    @Override
    public final int dayOfWeek(int year, int dayIndex) {
        int previousYear = year - 1;
        // For year 5 and dayIndex 0 this is (0 + 5 + 4 + 1) % 7 = 3.
        return (dayIndex + 5 + previousYear + (previousYear >> 2)) % 7;
    }

    @Override
    public final int yearStartDayOfWeek(int year) {
        return (year + 5 + ((year - 1) >> 2)) % 7;
    }

    @Override
    public final long fromMillis(long millis, TimeZone timeZone) {
        if (timeZone != null) {
            millis += timeZone.getOffset(millis);
        }
        int millisOfDay = (int) (millis % 86400000);
        long dayStart = millis - millisOfDay;
        // For millis -1 the remainder is -1, so it becomes 86399999 and the day start moves back
        // one day to -86400000.
        if (millisOfDay < 0) {
            millisOfDay += 86400000;
            dayStart -= 86400000;
        }
        int days = (int) (719164 + (dayStart / 86400000));
        // days are split into four-year cycles of 1461 days
        int cycles = days / 1461;
        int dayOfCycle = days - (cycles * 1461);
        int yearOfCycle = dayOfCycle / 365;
        // Only the last year of a cycle has 366 days; dayOfCycle 1460 gives 4, which is clamped to
        // 3 so the day lands on day 366 of that year.
        if (yearOfCycle > 3) {
            yearOfCycle = 3;
        }
        int year = (cycles * 4) + yearOfCycle + 1;
        // The result packs the month in the bits above the low eight and the day in the low eight
        // bits.
        int monthAndDay = monthAndDay(year, (dayOfCycle - (yearOfCycle * 365)) + 1);
        int minutes = millisOfDay / 60000;
        return CalendarMath.timeFromFields(year, monthAndDay >> 8, monthAndDay & 255, minutes / 60, minutes % 60, (millisOfDay / 1000) % 60);
    }

    @Override
    public final long toMillis(TimeZone timeZone, int year, int month, int day, int hour, int minute, int second) {
        int gregorianDay;
        if (month > 1) {
            int century = year / 100;
            // Months count from 0, so this branch covers March onward; for year 1900 the century
            // is 19 and the shift is 19 - 4 - 2 = 13 days.
            gregorianDay = (century - (century >> 2)) - 2 + day;
        } else {
            int century = (year - 1) / 100;
            gregorianDay = (century - (century >> 2)) - 2 + day;
            // In January and February the previous year's century is used, and in February one
            // more day is added once the shifted day passes 28 in a century year not divisible by
            // 400.
            if (month == 1 && gregorianDay > 28 && year % 100 == 0 && year % 400 != 0) {
                gregorianDay++;
            }
        }
        DateRuleFactory gregorianInstance = this.gregorian;
        if (gregorianInstance == null) {
            gregorianInstance = new DateRuleFactory("GREGORIAN", calendarSystem, variant);
            this.gregorian = gregorianInstance;
        }
        int daysInMonth = daysInMonth(year, month);
        // Days past the month end carry into the next month and year, and days below 1 borrow from
        // the previous month's Gregorian length.
        if (gregorianDay > daysInMonth) {
            gregorianDay -= daysInMonth;
            month++;
            if (month > 11) {
                year++;
                month = 0;
            }
        } else if (gregorianDay < 1) {
            month--;
            if (month < 0) {
                year--;
                month = 11;
            }
            gregorianDay += gregorianInstance.daysInMonth(year, month);
        }
        return gregorianInstance.toMillis(timeZone, year, month, gregorianDay, hour, minute, second);
    }

    @Override
    public final long fieldsToMillis(int year, int dayOfYear, int hour, int minute, int second) {
        return (((((year - 1970) * 365L + dayOfYear - 1L + leapDaysBefore(year) + 13L) * 24L + hour) * 60L + minute) * 60L + second) * 1000L;
    }

    @Override
    public final boolean isLeapYear(int year) {
        return (year & 3) == 0;
    }

    @Override
    public final int leapDaysBefore(int year) {
        // For year 1970 this is 492 - 492 = 0, and the arithmetic shift floors for negative years.
        return ((year - 1) >> 2) - 492;
    }
}
