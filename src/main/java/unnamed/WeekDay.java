package unnamed;

/**
 * The days of the week in calendar order from Sunday; a calendar's first day of the week.
 */
public enum WeekDay {
    SU, MO, TU, WE, TH, FR, SA
}
