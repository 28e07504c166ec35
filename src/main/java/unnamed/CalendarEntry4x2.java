package unnamed;

/**
 * One event row of the 4x2 calendar widget: its title, its hours ("10:00 - 11:00", or null for an
 * all-day event), its calendar colour and start time. The one-argument form is the "no event"
 * row.
 */
public final class CalendarEntry4x2 {
    public final String title;
    public final String hours;
    public final int color;
    public final long startTime;

    /** color is the calendar_color column as text, an ARGB int in decimal; null gives 0. */
    public CalendarEntry4x2(String title, String hours, String color, long startTime) {
        this.title = title;
        this.hours = hours;
        this.color = color == null ? 0 : Integer.parseInt(color);
        this.startTime = startTime;
    }

    public CalendarEntry4x2(String title) {
        this(title, null, null, 0L);
    }
}
