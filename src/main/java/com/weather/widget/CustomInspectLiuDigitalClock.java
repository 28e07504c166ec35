package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sp.launcher.R;

/**
 * A LiuDigtalClock whose look comes from elsewhere: its own children (the S26 weather layout
 * names it as its root) or a subclass's layout (the OS 26 weather card). By itself it inflates
 * nothing. startUpdating shows the weather it is given.
 */
public class CustomInspectLiuDigitalClock extends LiuDigtalClock {
    public CustomInspectLiuDigitalClock(Context context) {
        super(context);
    }

    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.custom_inspect_clock_empty;
    }

    /** Its own children (the S26 weather layout's) come only now: the weather views are looked up again. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        temperatureTv = findViewById(R.id.liu_clock_temperature);
        weatherIconIv = findViewById(R.id.liu_clock_weather_icon);
        refresh(this);
    }

    /** Shows info's temperature and icon; null keeps the weather the clock has. */
    public void startUpdating(WeatherInfo info) {
        if (info != null) {
            weatherInfo = info;
        }
        updateClockViews(this);
    }
}
