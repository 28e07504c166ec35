package com.weather.widget;

import java.util.ArrayList;
import java.util.List;

/** The coming hours of a weather answer, for the 4x2 weather widget's hourly row. */
public class WeatherData {
    private final List<HourData> hourData = new ArrayList<>();

    public List<HourData> getHourData() {
        return hourData;
    }

    /** One hour: its start (epoch seconds), its temperature as the server gives it, its icon. */
    public static class HourData {
        public long dateTimes;
        public String temp;
        /** The icon's drawable, or -1 when the hour has none. */
        public int icon = -1;

        public HourData(long dateTimes, String temp, int icon) {
            this.dateTimes = dateTimes;
            this.temp = temp;
            this.icon = icon;
        }

        public int getIcon() {
            return icon;
        }
    }
}
