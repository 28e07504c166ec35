package unnamed;

/**
 * A date and time packed into one long, as the calendars read them: year in the bits from 40 up,
 * then month (0..11), day of month (from 1), hour, minute and second, 8 bits each.
 */
public final class PackedDate {
    private PackedDate() {
    }

    public static long make(int year, int month, int day, int hour, int minute, int second) {
        return ((long) year << 40) | ((long) (month & 0xff) << 32) | ((long) (day & 0xff) << 24)
                | ((hour & 0xff) << 16) | ((minute & 0xff) << 8) | (second & 0xff);
    }

    public static int getYear(long date) {
        return (int) (date >> 40);
    }

    public static int getMonth(long date) {
        return (int) ((date >> 32) & 0xff);
    }

    public static int getDay(long date) {
        return (int) ((date >> 24) & 0xff);
    }

    public static int getHour(long date) {
        return (int) ((date >> 16) & 0xff);
    }

    public static int getMinute(long date) {
        return (int) ((date >> 8) & 0xff);
    }

    public static int getSecond(long date) {
        return (int) (date & 0xff);
    }

    public static long setYear(int year, long date) {
        return (date & 0xffffffffffL) | ((long) year << 40);
    }

    public static long setMonth(int month, long date) {
        return (date & ~(0xffL << 32)) | ((long) (month & 0xff) << 32);
    }

    public static long setDay(int day, long date) {
        return (date & ~(0xffL << 24)) | ((long) (day & 0xff) << 24);
    }

    public static long setMonthAndDay(long date, int month, int day) {
        return setDay(day, setMonth(month, date));
    }
}
