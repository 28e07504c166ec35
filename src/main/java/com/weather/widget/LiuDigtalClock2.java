package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The weather clock of the launcher's weather widget (WeatherWidgetView) in this launcher's
 * style: LiuDigtalClock's time, date and weather, made from code (no attributes needed).
 */
public class LiuDigtalClock2 extends LiuDigtalClock {
    public LiuDigtalClock2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
