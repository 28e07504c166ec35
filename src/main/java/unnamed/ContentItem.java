package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A city of the weather screen (id, name, region, its unit) with the weather last fetched for it,
 * as the widgets show it. A failed city search is one item whose message is the error.
 */
public final class ContentItem {
    public static final String WEATHER_URL = "https://api.example/weather/WeatherApi.php";

    public String id;
    public String name;
    public String region;
    public String unit;
    public String message;

    public String title;
    public String temperature;
    public String tempHigh;
    public String tempLow;
    public String condition;
    /** The hours as HourlyForecast.toString gives them, in a list's brackets; getWeatherIcon reads it. */
    public String hourlyData;
    public ArrayList<HourlyForecast> hourlyItems = new ArrayList<>();
    public ArrayList<DailyForecast> dailyItems = new ArrayList<>();

    public ArrayList<DailyForecast> getDailyItems() {
        return dailyItems;
    }

    /** Takes over a fetched answer's weather (the city stays). */
    public void applyWeather(ItemHolder2 weather) {
        title = weather.title;
        temperature = weather.temperature;
        tempHigh = weather.high;
        tempLow = weather.low;
        condition = weather.condition;
        hourlyItems = new ArrayList<>(weather.hourly);
        hourlyData = hourlyItems.toString();
        dailyItems = new ArrayList<>(weather.daily);
        if (TextUtils.isEmpty(unit)) {
            unit = weather.unit;
        }
    }

    /** The city search's answer: [{"id","name","region","unit"}]. */
    public static ArrayList<ContentItem> parseCities(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        ArrayList<ContentItem> cities = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            cities.add(fromCity(array.getJSONObject(i)));
        }
        return cities;
    }

    public static ContentItem fromCity(JSONObject object) {
        ContentItem city = new ContentItem();
        city.id = object.optString("id", "");
        city.name = object.optString("name", "");
        city.region = object.optString("region", "");
        city.unit = object.optString("unit", "");
        city.message = city.name;
        return city;
    }

    /** The city (not its weather) as the JSON fromCity reads. */
    public String toCityJson() {
        try {
            return new JSONObject().put("id", id).put("name", name).put("region", region).put("unit", unit).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /** The weather request for city (by its id, else its name, in the path), in the city's unit ("F" when it has none). */
    public static String weatherUrl(ContentItem city) {
        String unit = TextUtils.equals(city.unit, "C") ? "c" : "f";
        String key = Uri.encode(!TextUtils.isEmpty(city.id) ? city.id : city.name);
        return WEATHER_URL + "/" + key + "?u=" + unit;
    }
}
