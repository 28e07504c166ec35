package com.evmeria.store.view;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import unnamed.PreviewRenderer;

/**
 * The 3D wallpaper's live preview: its renderer draws the layers (on a Canvas) shifted by the
 * tilt the gravity sensor reports while the preview is resumed.
 */
public class PreviewGLSurfaceView extends View implements SensorEventListener {
    public PreviewRenderer renderer = new PreviewRenderer();
    private final SensorManager sensorManager;

    public PreviewGLSurfaceView(Context context) {
        this(context, null);
    }

    public PreviewGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** Shows these layer files (back first). */
    public void setPictures(List<String> paths) {
        renderer.setLayers(paths);
        invalidate();
    }

    public void onResume() {
        if (sensorManager != null) {
            Sensor gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            if (gravity != null) {
                sensorManager.registerListener(this, gravity, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /** Frees the layers; the view shows nothing afterwards. */
    public void release() {
        onPause();
        renderer.release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        renderer.draw(canvas, getWidth(), getHeight());
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        renderer.setTilt(event.values[0] / SensorManager.GRAVITY_EARTH, (event.values[1] - SensorManager.GRAVITY_EARTH / 2) / SensorManager.GRAVITY_EARTH);
        invalidate();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
