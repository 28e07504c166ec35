package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.sp.launcher.R;

import org.json.JSONObject;

import unnamed.CitySearchPanel;
import unnamed.ContentItem;
import unnamed.ItemHolder2;
import unnamed.WeatherLoadTask;
import unnamed.WeatherUpdateListener;

/**
 * The weather screen the weather widgets open: the weather of the chosen city, and a panel to
 * pick the city (searched by name) and the unit. The city and its last weather are kept in the
 * preferences "widget_weather_preference", where the widgets read them.
 */
public class WidgetWeatherActivity extends AppCompatActivity {
    public static final String PREFS_NAME = "widget_weather_preference";
    /** The chosen city, as ContentItem.toCityJson. */
    public static final String KEY_CITY = "weather_city";
    /** The last answer of the weather server for that city. */
    public static final String KEY_WEATHER = "last_weather";

    /** Set from LauncherUtils2.isPremium by the application; the screen shows no ads while true. */
    public static boolean premium;
    /** True while the screen is in front. */
    public static boolean isActive;
    /** The weather a widget hands over when it opens the screen (setWidgetData). */
    public static ContentItem widgetData;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /** The same editor, as the unit panel's click handler names it. */
    public SharedPreferences.Editor prefsEditor;
    public String unit = "F";
    public String tempUnit = "F";
    public ContentItem currentCity;
    public ItemHolder2 weatherInfo;
    public CitySearchPanel searchPanel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** 1 while a city search runs. */
    public int requestMode;
    public boolean searchStarted;
    public boolean longScreenChecked;
    public boolean isLongScreen;
    public TextView cityText, temperatureText, conditionText, highLowText;
    public ImageView iconView;

    public static SharedPreferences getWeatherPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Keeps a weather answer as the last one. */
    public static void saveWeather(String json, SharedPreferences.Editor editor) {
        editor.putString(KEY_WEATHER, json).apply();
    }

    /**
     * The chosen city with its last weather, or def when no city is chosen. A city whose weather
     * was never fetched comes without temperature.
     */
    public static ContentItem readWeather(SharedPreferences prefs, ContentItem def) {
        String cityJson = prefs.getString(KEY_CITY, null);
        if (cityJson == null) {
            return def;
        }
        ContentItem city;
        try {
            city = ContentItem.fromCity(new JSONObject(cityJson));
        } catch (Exception e) {
            return def;
        }
        ItemHolder2 weather = ItemHolder2.fromJson(prefs.getString(KEY_WEATHER, null));
        if (weather != null) {
            city.applyWeather(weather);
        }
        return city;
    }

    /** Opens the screen from a widget's view. */
    public static void startFromWidget(View widget) {
        Context context = widget.getContext();
        Intent intent = new Intent(context, WidgetWeatherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void setWidgetData(ContentItem data) {
        widgetData = data;
    }

    /** The widget that opened the screen last; it hears of the next weather (weakly held). */
    public static java.lang.ref.WeakReference<WeatherUpdateListener> updateListener;

    public static void openWeatherActivity(Context context) {
        Intent intent = new Intent(context, WidgetWeatherActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the screen with the city panel up, to choose the location. */
    public static void prepareLocationSettings(Context context) {
        openWeatherActivity(context);
    }

    public static void setUpdateListener(WeatherUpdateListener listener) {
        updateListener = listener != null ? new java.lang.ref.WeakReference<>(listener) : null;
    }

    /** The preferences the city and weather are kept in. */
    public static SharedPreferences getWeatherConfig(Context context) {
        return getWeatherPrefs(context);
    }

    /** The saved weather as a widget shows it, or def without one. */
    public static WeatherInfo getWeatherInfo(SharedPreferences prefs, WeatherInfo def) {
        WeatherInfo info = WeatherInfo.from(readWeather(prefs, null));
        return info != null ? info : def;
    }

    /** The chosen city as saved (JSON), or null. */
    public static String readLocationData(Context context) {
        return getWeatherPrefs(context).getString(KEY_CITY, null);
    }

    /** The last weather saved for the city cityData names, or def (also when the city changed since). */
    public static WeatherInfo loadCachedWeather(String cityData, WeatherInfo def) {
        if (cityData == null || cachedPrefs == null || !cityData.equals(cachedPrefs.getString(KEY_CITY, null))) {
            return def;
        }
        WeatherInfo info = getWeatherInfo(cachedPrefs, null);
        return info != null ? info : def;
    }

    /** The last weather answer saved for the city cityData names, or null. */
    public static String readHourlyWeatherCache(String cityData) {
        if (cityData == null || cachedPrefs == null || !cityData.equals(cachedPrefs.getString(KEY_CITY, null))) {
            return null;
        }
        return cachedPrefs.getString(KEY_WEATHER, null);
    }

    /** A Fahrenheit temperature as whole degrees Celsius: "68" gives "20"; text that is no number stays. */
    public static String toCelsius(String fahrenheit) {
        try {
            return String.valueOf(Math.round((Double.parseDouble(fahrenheit) - 32) * 5 / 9));
        } catch (NumberFormatException | NullPointerException e) {
            return fahrenheit;
        }
    }

    /** Readies the readers without a context (loadCachedWeather, readHourlyWeatherCache) for context's app. */
    public static void prepare(Context context) {
        cachedPrefs = getWeatherPrefs(context);
    }

    /** The chosen city with its saved weather, or null. */
    public static ContentItem loadWeatherData(Context context) {
        return readWeather(getWeatherPrefs(context), null);
    }

    /** What a widget shows of data (its icon through getIconRes), or def when data has no weather. */
    public static WeatherInfo findWeatherIcon(ContentItem data, WeatherInfo def) {
        WeatherInfo info = WeatherInfo.from(data);
        return info != null ? info : def;
    }

    /** The preferences last opened by the screen, for the readers that get no context. */
    static SharedPreferences cachedPrefs;

    /** What WeatherLoadTask found for params, requested at requestTime; a null result changes nothing. */
    public static void applyResult(WidgetWeatherActivity activity, ItemHolder2 result, ContentItem params, long requestTime) {
        if (result == null || activity.isFinishing()) {
            return;
        }
        activity.weatherInfo = result;
        // Kept for the widgets, which show the saved city's last weather.
        saveWeather(result.json, activity.editor);
        if (params != null) {
            params.applyWeather(result);
            activity.currentCity = params;
        }
        activity.showWeather();
        WeatherUpdateListener listener = updateListener != null ? updateListener.get() : null;
        if (listener != null) {
            listener.onUpdated(WeatherInfo.from(activity.currentCity));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_weather_activity);
        preferences = getWeatherPrefs(this);
        cachedPrefs = preferences;
        editor = preferences.edit();
        prefsEditor = editor;
        unit = preferences.getString("unit", "F");
        tempUnit = unit;
        cityText = findViewById(R.id.weather_city_text);
        temperatureText = findViewById(R.id.weather_temperature_text);
        conditionText = findViewById(R.id.weather_condition_text);
        highLowText = findViewById(R.id.weather_high_low_text);
        iconView = findViewById(R.id.weather_icon_image);
        currentCity = readWeather(preferences, widgetData);
        searchPanel = new CitySearchPanel(this, this);
        updateCityView();
        showWeather();
        if (currentCity != null) {
            loadWeather(currentCity, this);
        } else {
            // No city yet: the panel opens so one can be chosen.
            searchPanel.showPanel();
        }
        cityText.setOnClickListener(v -> searchPanel.showPanel());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onBackPressed() {
        if (searchPanel != null && searchPanel.searchLayout.getVisibility() == View.VISIBLE) {
            searchPanel.closeSearch();
        } else if (searchPanel != null && searchPanel.panel.getVisibility() == View.VISIBLE) {
            searchPanel.dismissPanel();
        } else {
            super.onBackPressed();
        }
    }

    /** Fetches the weather of city in the background; applyResult shows it. */
    public void loadWeather(ContentItem city, WidgetWeatherActivity activity) {
        if (city == null) {
            return;
        }
        if (TextUtils.isEmpty(city.unit)) {
            city.unit = unit;
        }
        // The task reads its urls as a String[].
        new WeatherLoadTask(activity, city, System.currentTimeMillis()).execute((Object[]) new String[]{ContentItem.weatherUrl(city)});
    }

    /** Shows the chosen city's name in the panel and over the weather. */
    public void updateCityView() {
        String name = currentCity != null ? currentCity.name : "";
        searchPanel.cityNameView.setText(name);
        cityText.setText(TextUtils.isEmpty(name) ? "—" : name);
    }

    /** Saves the city and unit for the widgets and tells them to refresh. */
    public void updateWidget() {
        if (currentCity != null) {
            editor.putString(KEY_CITY, currentCity.toCityJson());
        }
        editor.putString("unit", unit);
        editor.apply();
        sendBroadcast(new Intent("com.weather.widget.ACTION_WEATHER_UPDATE").setPackage(getPackageName()));
    }

    /** Fills the weather views from currentCity; nothing shows before a first answer. */
    public void showWeather() {
        ContentItem city = currentCity;
        if (city == null || city.temperature == null) {
            temperatureText.setText("");
            conditionText.setText("");
            highLowText.setText("");
            iconView.setImageDrawable(null);
            return;
        }
        temperatureText.setText(city.temperature + "°" + (TextUtils.isEmpty(city.unit) ? unit : city.unit));
        conditionText.setText(city.condition);
        highLowText.setText(city.tempHigh + " / " + city.tempLow);
        int code = 48;
        if (!city.hourlyItems.isEmpty()) {
            try {
                code = Math.min(Integer.parseInt(city.hourlyItems.get(0).code), 48);
            } catch (NumberFormatException ignored) {
            }
        }
        iconView.setImageDrawable(ContextCompat.getDrawable(this, ItemHolder2.iconResources()[Math.max(code, 0)]));
    }
}
