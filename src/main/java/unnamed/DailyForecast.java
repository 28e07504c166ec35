package unnamed;

/** One day of a forecast: the weather code (0..48, as text) and the day's high and low. */
public final class DailyForecast {
    public String iconCode;
    public String high;
    public String low;
}
