package com.evmeria;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.PreviewRenderer;

/**
 * The 3D (parallax) live wallpaper: the layers saved under "picURL" by the 3D wallpaper preview,
 * shifted by the phone's tilt with the saved sensitivities.
 */
public class LiveWallpaperService extends WallpaperService {
    /** True while this service draws the home screen's wallpaper (not a preview of it). */
    public static boolean isWallpaperSet;

    @Override
    public Engine onCreateEngine() {
        return new ParallaxEngine();
    }

    final class ParallaxEngine extends Engine implements SensorEventListener {
        final PreviewRenderer renderer = new PreviewRenderer();
        SensorManager sensorManager;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            if (!isPreview()) {
                isWallpaperSet = true;
            }
            loadLayers();
        }

        void loadLayers() {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(LiveWallpaperService.this);
            ArrayList urls = new ArrayList();
            AppUtils.loadList(urls, prefs, "picURL");
            renderer.setLayers(urls);
            renderer.sensitivityX = prefs.getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
            renderer.sensitivityY = prefs.getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (sensorManager == null) {
                return;
            }
            if (visible) {
                loadLayers();
                Sensor gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
                if (gravity != null) {
                    sensorManager.registerListener(this, gravity, SensorManager.SENSOR_DELAY_GAME);
                }
                draw();
            } else {
                sensorManager.unregisterListener(this);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw();
        }

        void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(0xFF000000);
                    renderer.draw(canvas, canvas.getWidth(), canvas.getHeight());
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            renderer.setTilt(event.values[0] / SensorManager.GRAVITY_EARTH, (event.values[1] - SensorManager.GRAVITY_EARTH / 2) / SensorManager.GRAVITY_EARTH);
            draw();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
            if (!isPreview()) {
                isWallpaperSet = false;
            }
            renderer.release();
        }
    }
}
