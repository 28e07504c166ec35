package unnamed;

/** Tells whether a day (given by a time in milliseconds) is accepted. */
public interface DayFilter {
    boolean accepts(long time);
}
