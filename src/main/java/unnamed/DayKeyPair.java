package unnamed;

/**
 * The two keys a by-day filter looks a date up under in its weekday's set (for example its week
 * of the month counted from the start and from the end).
 */
public final class DayKeyPair {
    /** Maps a packed date (PackedRecurrenceDate) to a key, in the calendar given. */
    public interface DayKey {
        Object keyOf(long date, AbstractCalendar calendar);
    }

    public final DayKey first;
    public final DayKey second;

    public DayKeyPair(DayKey first, DayKey second) {
        this.first = first;
        this.second = second;
    }
}
