package com.weather.widget;

import unnamed.ContentItem;
import unnamed.ItemHolder2;

/** What a clock or weather widget shows of the saved weather: the city, now, and the icon. */
public class WeatherInfo {
    public String city;
    /** The same city, as the 4x2 widget names it. */
    public String location;
    public String currentTemp;
    public String unit;
    /** The condition, e.g. "Cloudy". */
    public String state;
    public String highTemp;
    public String lowTemp;
    /** The weather code of the current hour, 0..48 (48: not available). */
    public int iconIndex = 48;

    public int getIconRes() {
        return ItemHolder2.iconResources()[Math.max(0, Math.min(iconIndex, 48))];
    }

    public int getIconResId() {
        return getIconRes();
    }

    /** The saved city's weather, or null when it has none yet. */
    public static WeatherInfo from(ContentItem item) {
        if (item == null || item.temperature == null) {
            return null;
        }
        WeatherInfo info = new WeatherInfo();
        info.city = item.name;
        info.location = item.name;
        info.currentTemp = item.temperature;
        info.unit = item.unit;
        info.state = item.condition;
        info.highTemp = item.tempHigh;
        info.lowTemp = item.tempLow;
        if (!item.hourlyItems.isEmpty()) {
            try {
                info.iconIndex = Math.min(Integer.parseInt(item.hourlyItems.get(0).code), 48);
            } catch (NumberFormatException ignored) {
            }
        }
        return info;
    }
}
