package com.evmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppUtils;

/** The 3D live wallpaper the preview's "set" asks the system for: its engine loads the saved layers and follows the tilt. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
    @Test
    public void theEngineLoadsTheSavedLayersAndFollowsTheTilt() throws Exception {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        File layer = new File(service.getCacheDir(), "1.png");
        try (FileOutputStream out = new FileOutputStream(layer)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
        ArrayList<String> urls = new ArrayList<>();
        urls.add(layer.getPath());
        AppUtils.saveUrlList(urls, prefs, "picURL");
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        SensorManager sensors = (SensorManager) service.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(gravity);

        Object[] attached = new Object[1];
        Class<?> connection = Class.forName("android.service.wallpaper.IWallpaperConnection");
        Object conn = Proxy.newProxyInstance(connection.getClassLoader(), new Class<?>[] {connection}, (proxy, m, args) -> {
            if (m.getName().equals("asBinder")) return new Binder();
            if (m.getName().equals("attachEngine")) attached[0] = args[0];
            return null;
        });
        Object wrapper = service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE));
        for (Method m : wrapper.getClass().getMethods()) {
            if (!m.getName().equals("attach")) continue;
            Class<?>[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            int ints = 0;
            for (int i = 0; i < types.length; i++) {
                if (types[i] == connection) args[i] = conn;
                else if (types[i] == IBinder.class) args[i] = new Binder();
                else if (types[i] == boolean.class) args[i] = false;
                else if (types[i] == int.class) args[i] = new int[] {WindowManager.LayoutParams.TYPE_WALLPAPER, 720, 1280, 0, 1}[ints++];
                else if (types[i] == Rect.class) args[i] = new Rect();
            }
            m.invoke(wrapper, args);
        }
        shadowOf(Looper.getMainLooper()).idle();
        LiveWallpaperService.ParallaxEngine engine = ReflectionHelpers.getField(attached[0], "mEngine");
        assertTrue(LiveWallpaperService.isWallpaperSet);
        assertEquals(1, engine.renderer.layers.size());
        engine.onVisibilityChanged(true);
        assertTrue(shadowOf(sensors).hasListener(engine, gravity));

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gravity)
                .setValues(new float[] {SensorManager.GRAVITY_EARTH / 2, SensorManager.GRAVITY_EARTH / 2, 0}).build());
        assertEquals(0.5f, engine.renderer.tiltX, 0.01f);
        engine.onVisibilityChanged(false);
        assertTrue(!shadowOf(sensors).hasListener(engine));
    }
}
