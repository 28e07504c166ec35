package unnamed;

import android.content.Context;

import com.weather.widget.WeatherInfo;

/**
 * Registered by a weather widget's switch (SwitchClickListener kind 11): when the weather screen
 * has new weather, the widget shows it again from the saved data.
 */
public final class WeatherUpdateCallback implements WeatherUpdateListener {

    public final WeatherWidgetView view;
    public final Context context;

    public WeatherUpdateCallback(WeatherWidgetView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onUpdated(WeatherInfo weatherInfo) {
        this.view.refreshWeather();
    }
}
