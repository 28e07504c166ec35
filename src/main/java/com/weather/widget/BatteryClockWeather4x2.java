package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The 4x2 battery, clock and weather widget; ActionReceiver kind 2 hands it battery broadcasts. */
public class BatteryClockWeather4x2 extends FrameLayout {
    /** Battery level in percent, 100 until the first broadcast. */
    public int batteryLevel = 100;
    public boolean charging;

    public BatteryClockWeather4x2(Context context) {
        super(context);
    }

    public BatteryClockWeather4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the level and charging state and redraws only when either changed. */
    public void updateBattery(int level, boolean isCharging) {
        if (level == batteryLevel && isCharging == charging) {
            return;
        }
        batteryLevel = level;
        charging = isCharging;
        invalidate();
    }
}
