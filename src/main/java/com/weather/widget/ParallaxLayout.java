package com.weather.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose children are depth layers of one picture: while attached, each layer shifts with
 * the phone's tilt, the back layer least and the front layer most, so the picture seems deep.
 */
public class ParallaxLayout extends FrameLayout implements SensorEventListener {
    /** The largest shift of the front layer, in dp, at full tilt. */
    public float maxShiftDp = 12.0f;
    public SensorManager sensorManager;

    public ParallaxLayout(Context context) {
        this(context, null);
    }

    public ParallaxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (sensorManager != null) {
            Sensor gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            if (gravity != null) {
                sensorManager.registerListener(this, gravity, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /** Shifts the layers for a tilt given as fractions of full tilt, each in -1..1. */
    public void applyTilt(float tiltX, float tiltY) {
        tiltX = Math.max(-1f, Math.min(1f, tiltX));
        tiltY = Math.max(-1f, Math.min(1f, tiltY));
        int count = getChildCount();
        float max = maxShiftDp * getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Layer i of n moves (i + 1) / n of the full shift.
            float depth = (i + 1) / (float) count;
            child.setTranslationX(-tiltX * max * depth);
            child.setTranslationY(tiltY * max * depth);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        applyTilt(event.values[0] / SensorManager.GRAVITY_EARTH, (event.values[1] - SensorManager.GRAVITY_EARTH / 2) / SensorManager.GRAVITY_EARTH);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
