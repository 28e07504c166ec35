package com.weather.widget;

import java.util.Calendar;

import unnamed.HourlyForecast;
import unnamed.ItemHolder2;

/**
 * Reads the hours of a saved weather answer (ItemHolder2's JSON). The server lists the hours from
 * the current one on, so hour i starts i hours after the start of this hour.
 */
public final class WeatherParser {
    private WeatherParser() {
    }

    /** The hours of json, or null when json is no weather answer. info is not needed here. */
    public static WeatherData parseWeatherData(String json, WeatherInfo info) {
        ItemHolder2 answer = ItemHolder2.fromJson(json);
        if (answer == null) {
            return null;
        }
        Calendar hour = Calendar.getInstance();
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        hour.set(Calendar.MILLISECOND, 0);
        long start = hour.getTimeInMillis() / 1000L;
        int[] icons = ItemHolder2.iconResources();
        WeatherData data = new WeatherData();
        for (int i = 0; i < answer.hourly.size(); i++) {
            HourlyForecast forecast = answer.hourly.get(i);
            int icon = -1;
            try {
                int code = Integer.parseInt(forecast.code);
                if (code >= 0 && code < icons.length) {
                    icon = icons[code];
                }
            } catch (NumberFormatException ignored) {
                // No code: the widget shows the current condition's icon.
            }
            data.getHourData().add(new WeatherData.HourData(start + i * 3600L, forecast.temp, icon));
        }
        return data;
    }
}
