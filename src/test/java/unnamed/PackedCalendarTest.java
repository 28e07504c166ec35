package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

// AbstractCalendar's date arithmetic on PackedDate values, with Gregorian month lengths.
public class PackedCalendarTest {
    static final class Gregorian extends AbstractCalendar {
        Gregorian() {
            super("Gregorian", WeekDay.MO, 4);
        }

        private static final int[] DAYS = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        private static boolean leap(int year) {
            return new GregorianCalendar().isLeapYear(year);
        }

        @Override public int weekNumber(int year, int month, int day) { return weekOfYear(year, dayOfYear(year, month, day)); }
        @Override public int yearStartWeekday(int year) { return new GregorianCalendar(year, 0, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1; }
        @Override public int daysInMonth(int year, int month) { return month == 1 && leap(year) ? 29 : DAYS[month]; }
        @Override public int daysInYear(int year) { return leap(year) ? 366 : 365; }
        @Override public int dayOfYear(int year, int month, int day) {
            int d = day;
            for (int m = 0; m < month; m++) d += daysInMonth(year, m);
            return d;
        }
        @Override public long fromLocalFields(TimeZone tz, int year, int month, int day, int h, int min, int s) {
            return PackedDate.make(year, month, day, h, min, s);
        }
        @Override public int packedMonthDay(int year, int dayOfYear) {
            int month = 0;
            while (dayOfYear > daysInMonth(year, month)) dayOfYear -= daysInMonth(year, month++);
            return (month << 8) | dayOfYear;
        }
        @Override public int weekOfYear(int year, int dayOfYear) { return (dayOfYear - 1) / 7 + 1; }
        @Override public int weeksInYear(int year) { return 52; }
        @Override public long toUtcMillis(long date, TimeZone tz) {
            GregorianCalendar c = new GregorianCalendar(tz);
            c.clear();
            c.set(PackedDate.getYear(date), PackedDate.getMonth(date), PackedDate.getDay(date),
                    PackedDate.getHour(date), PackedDate.getMinute(date), PackedDate.getSecond(date));
            return c.getTimeInMillis();
        }
    }

    @Test
    public void nextDayRollsOverTheYearAndAddWeeksCarriesDays() {
        Gregorian cal = new Gregorian();
        long newYearsEve = PackedDate.make(2024, 11, 31, 10, 30, 0);
        long next = cal.nextDay(newYearsEve);
        assertEquals(2025, PackedDate.getYear(next));
        assertEquals(0, PackedDate.getMonth(next));
        assertEquals(1, PackedDate.getDay(next));
        assertEquals(10, PackedDate.getHour(next));
        assertEquals(30, PackedDate.getMinute(next));

        // 10 days after 26 December 2024 is 5 January 2025.
        long later = cal.addWeeks(10, PackedDate.make(2024, 11, 26, 0, 0, 0));
        assertEquals(2025, PackedDate.getYear(later));
        assertEquals(0, PackedDate.getMonth(later));
        assertEquals(5, PackedDate.getDay(later));
    }

    @Test
    public void isValidChecksMonthLengthsAndLeapYears() {
        Gregorian cal = new Gregorian();
        assertTrue(cal.isValid(PackedDate.make(2024, 1, 29, 0, 0, 0)));
        assertFalse(cal.isValid(PackedDate.make(2023, 1, 29, 0, 0, 0)));
        assertFalse(cal.isValid(PackedDate.make(2023, 12, 1, 0, 0, 0)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void addWeeksRejectsNegativeCounts() {
        new Gregorian().addWeeks(-1, PackedDate.make(2024, 0, 1, 0, 0, 0));
    }
}
