package unnamed;

import com.weather.widget.WeatherInfo;

/** A weather widget told by the weather screen when new weather arrives (null: read the saved one). */
public interface WeatherUpdateListener {
    void onUpdated(WeatherInfo weatherInfo);
}
