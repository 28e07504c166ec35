package com.sp.launcher.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.sp.launcher.Launcher;

import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MiscUtils;
import unnamed.WeatherConfigLoader;
import unnamed.WeatherDateClockBinding;

/** The weather-date style screen: it lists the styles the server's weather_cfg.json offers, a pick previews one, apply keeps it for the widget. */
@RunWith(RobolectricTestRunner.class)
public class WeatherConfigActivityTest {
    @After
    public void tearDown() {
        LocalServer.stop();
    }


    @Test
    public void listsTheServedStylesAndApplyKeepsThePickedOneForTheWidget() throws Exception {
        LocalServer.start();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        MiscUtils.startWeatherConfig(launcher, 7, null);
        WeatherConfigActivity screen = Robolectric.buildActivity(WeatherConfigActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> screen.getBinding().cfgList.getChildCount() == 2);
        // Aurora needs a newer version of the app and is left out.
        assertEquals(2, screen.items.size());
        assertEquals(View.GONE, screen.getBinding().loadingView.getVisibility());
        assertEquals("Sunny", screen.getBinding().cfgList.getChildAt(0).getContentDescription());

        // Night is fetched, unpacked and shown in the preview: its colour and its analog clock.
        screen.getBinding().cfgList.getChildAt(1).performClick();
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> screen.savedConfig != null);
        WeatherDateClockBinding preview = screen.getBinding().weatherPreview.binding;
        assertEquals(Color.parseColor("#3366FF"), preview.mainText.getCurrentTextColor());
        assertEquals(View.GONE, preview.digitalClock.getVisibility());
        assertEquals(View.VISIBLE, preview.singleBackground.getVisibility());

        screen.getBinding().applyButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // The widget's loader finds the kept style with its unpacked folder.
        assertEquals("Night", WeatherConfigLoader.load(7, launcher).getName());
    }

    @Test
    public void aStyleKeptForOneWidgetLeavesAnotherWeatherDateWidgetAsItWas() throws Exception {
        LocalServer.start();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Another weather-date widget, 8, shown on the home with no style of its own.
        WeatherDateClockView other = new WeatherDateClockView(launcher);
        launcher.dragLayer.addView(other);
        other.refreshWeather(8);
        int colour = other.binding.mainText.getCurrentTextColor();

        MiscUtils.startWeatherConfig(launcher, 7, null);
        WeatherConfigActivity screen = Robolectric.buildActivity(WeatherConfigActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> screen.getBinding().cfgList.getChildCount() == 2);
        screen.getBinding().cfgList.getChildAt(1).performClick();
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> screen.savedConfig != null);
        screen.getBinding().applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Night", WeatherConfigLoader.load(7, launcher).getName());
        assertEquals(colour, other.binding.mainText.getCurrentTextColor());
    }
}
