package com.weather.widget.galaxystylewidget;

import android.content.Context;
import android.util.AttributeSet;

import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import unnamed.ClickDispatcher;
import unnamed.ContentItem;

/**
 * The Galaxy-style weather clock (WeatherWidgetView uses it in the Note 8 launcher): the clock
 * with the saved city's weather; a tap opens the weather screen with that weather
 * (ClickDispatcher kind 11).
 */
public class GalaxyWeatherWidget extends LiuDigtalClock {
    /** The saved city and its weather, handed to the weather screen on a tap. */
    public ContentItem weatherData;

    public GalaxyWeatherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        weatherData = WidgetWeatherActivity.loadWeatherData(context);
        setOnClickListener(new ClickDispatcher(this, 11));
    }
}
