package unnamed;

/**
 * Date-times of the recurrence code packed into one long, so that packed values order like the
 * date-times they hold: year, month (0..11), day of month (from 1), hour, minute and second, from
 * the high bits down.
 */
public final class PackedRecurrenceDate {
    private static final int SECOND_SHIFT = 0;
    private static final int MINUTE_SHIFT = 6;
    private static final int HOUR_SHIFT = 12;
    private static final int DAY_SHIFT = 17;
    private static final int MONTH_SHIFT = 22;
    private static final int YEAR_SHIFT = 26;

    private PackedRecurrenceDate() {
    }

    public static long packDateTime(int year, int month, int dayOfMonth, int hour, int minute, int second) {
        return ((long) year << YEAR_SHIFT) | ((long) month << MONTH_SHIFT) | ((long) dayOfMonth << DAY_SHIFT)
                | ((long) hour << HOUR_SHIFT) | ((long) minute << MINUTE_SHIFT) | ((long) second << SECOND_SHIFT);
    }

    public static int year(long packed) {
        return (int) (packed >> YEAR_SHIFT);
    }

    public static int month(long packed) {
        return (int) ((packed >> MONTH_SHIFT) & 0xF);
    }

    public static int dayOfMonth(long packed) {
        return (int) ((packed >> DAY_SHIFT) & 0x1F);
    }

    public static int hour(long packed) {
        return (int) ((packed >> HOUR_SHIFT) & 0x1F);
    }

    public static int minute(long packed) {
        return (int) ((packed >> MINUTE_SHIFT) & 0x3F);
    }

    public static int second(long packed) {
        return (int) ((packed >> SECOND_SHIFT) & 0x3F);
    }
}
