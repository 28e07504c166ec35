package unnamed;

/** One hour of a forecast: icon name, weather code (0..48) and temperature, as text. */
public final class HourlyForecast {
    public String icon;
    public String code;
    public String temp;

    /** The form ContentItem.hourlyData holds a list of these in: HourData{icon='a', code='3', temp='20'}. */
    @Override
    public String toString() {
        return "HourData{icon='" + icon + "', code='" + code + "', temp='" + temp + "'}";
    }
}
