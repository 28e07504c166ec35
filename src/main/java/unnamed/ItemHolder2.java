package unnamed;

import com.lib.request.Request;
import com.sp.launcher.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One answer of the weather server for a city: now (title, temperature, condition, high, low,
 * unit), the next hours and the next days. The server's JSON:
 * {"id","name","title","temperature","condition","high","low","unit",
 *  "hourly":[{"icon","code","temp"}], "daily":[{"code","high","low"}]}; weather codes run 0..48.
 */
public final class ItemHolder2 {
    public String id;
    public String name;
    public String title;
    public String temperature;
    public String condition;
    public String high;
    public String low;
    public String unit;
    public ArrayList<HourlyForecast> hourly = new ArrayList<>();
    public ArrayList<DailyForecast> daily = new ArrayList<>();
    /** The answer as the server gave it, kept as the city's last weather. */
    public String json;

    /** The parsed answer, or null when json is missing or not a weather answer. */
    public static ItemHolder2 fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (!object.has("temperature")) {
                return null;
            }
            ItemHolder2 weather = new ItemHolder2();
            weather.json = json;
            weather.id = object.optString("id", null);
            weather.name = object.optString("name", null);
            weather.title = object.optString("title", "");
            weather.temperature = object.optString("temperature", "");
            weather.condition = object.optString("condition", "");
            weather.high = object.optString("high", "");
            weather.low = object.optString("low", "");
            weather.unit = object.optString("unit", "F");
            JSONArray hours = object.optJSONArray("hourly");
            for (int i = 0; hours != null && i < hours.length(); i++) {
                JSONObject hour = hours.getJSONObject(i);
                HourlyForecast item = new HourlyForecast();
                item.icon = hour.optString("icon", "");
                item.code = hour.optString("code", "48");
                item.temp = hour.optString("temp", "");
                weather.hourly.add(item);
            }
            JSONArray days = object.optJSONArray("daily");
            for (int i = 0; days != null && i < days.length(); i++) {
                JSONObject day = days.getJSONObject(i);
                DailyForecast item = new DailyForecast();
                item.iconCode = day.optString("code", "48");
                item.high = day.optString("high", "");
                item.low = day.optString("low", "");
                weather.daily.add(item);
            }
            return weather;
        } catch (Exception e) {
            return null;
        }
    }

    /** Fetches and parses url's answer, blocking; null when it is no weather answer. */
    public static ItemHolder2 fetch(String url) throws IOException {
        return fromJson(Request.getString(url));
    }

    /** The icon of each weather code 0..48 (48: not available). */
    public static int[] iconResources() {
        int storm = R.drawable.weather_icon_storm, rain = R.drawable.weather_icon_rain, snow = R.drawable.weather_icon_snow;
        int fog = R.drawable.weather_icon_fog, wind = R.drawable.weather_icon_wind, cloudy = R.drawable.weather_icon_cloudy;
        int partly = R.drawable.weather_icon_partly_cloudy, night = R.drawable.weather_icon_clear_night, sunny = R.drawable.weather_icon_sunny;
        return new int[]{
                storm, storm, storm, storm, storm, rain, rain, snow, rain, rain,          // 0-9
                rain, rain, rain, snow, snow, snow, snow, R.drawable.weather_icon_hail, snow, fog, // 10-19
                fog, fog, fog, wind, wind, snow, cloudy, cloudy, cloudy, partly,          // 20-29
                partly, night, sunny, night, sunny, rain, sunny, storm, storm, storm,     // 30-39
                rain, snow, snow, snow, partly, storm, snow, storm, R.drawable.weather_icon_unknown}; // 40-48
    }

    /** The icons of widget style 3; the program ships one icon set, so the same table. */
    public static int[] styledIconResources() {
        return iconResources();
    }
}
