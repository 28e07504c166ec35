package com.sp.customwidget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gardera.launcher.widget.WidgetsFullSheetTest;
import com.sp.customwidget.OSWeather4x2Widget;
import com.sp.customwidget.S26WeatherWidget;
import com.sp.customwidget.WeatherWidget;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher's weather widgets from the widget list, with the city and weather from the weather
 * server (the local stand-in serving stubs/server/weather). Real text metrics (NATIVE graphics):
 * the 4x2 widget shrinks its text until it fits, which Robolectric's legacy text sizes never do.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetsTest {
    @After
    public void tearDown() {
        LocalServer.stop();
    }


    /** A tap on the widget opens the weather screen; there the city is searched and picked, and its weather loads. */
    private static WidgetWeatherActivity chooseCity(Launcher launcher, View widget, String city) throws InterruptedException {
        widget.findViewById(R.id.widget_container).performClick();
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class, opened).setup().get();
        screen.cityText.performClick();
        screen.findViewById(R.id.city_search_panel_id_069e).performClick();
        screen.searchPanel.searchInput.setText(city.substring(0, 3));
        ListView results = screen.findViewById(R.id.city_search_panel_list_view);
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> results.getChildCount() > 0);
        for (int i = 0; i < results.getChildCount(); i++) {
            TextView row = results.getChildAt(i).findViewById(R.id.mixed_type_list_adapter_text_view);
            if (row.getText().toString().startsWith(city + ",")) row.performClick();
        }
        // Its weather is the last answer (a reload of the city the screen opened with comes first).
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> screen.weatherInfo != null && city.equals(screen.weatherInfo.name));
        return screen;
    }

    @Test
    public void placedWeatherWidgetsShowTheServedWeatherOfTheCityChosen() throws Exception {
        LocalServer.start();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        OSWeather4x2WidgetView weather4x2 = (OSWeather4x2WidgetView) WidgetsFullSheetTest.pickOwnWidget(launcher, OSWeather4x2Widget.class);
        assertEquals(launcher.getString(R.string.click_to_set_location), weather4x2.mLocationTV.getText().toString());

        WidgetWeatherActivity screen = chooseCity(launcher, weather4x2, "London");
        assertEquals("48°F", screen.temperatureText.getText().toString());
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> "London".contentEquals(weather4x2.mLocationTV.getText()));
        assertEquals("London", weather4x2.mLocationTV.getText().toString());
        assertEquals("48", weather4x2.mTemperanceTV.getText().toString());
        assertEquals("52/43", weather4x2.mTemperanceRangeTV.getText().toString());
        // The first hourly slot is the coming hour, the second hour of the served list.
        assertEquals("49°F", weather4x2.mWeatherDailyBeans.get(0).tempTV.getText().toString());

        // Widgets placed afterwards show the saved city's weather.
        View s26 = WidgetsFullSheetTest.pickOwnWidget(launcher, S26WeatherWidget.class);
        TextView s26Temperature = s26.findViewById(R.id.liu_clock_temperature);
        LiuDigtalClock clock = (LiuDigtalClock) ((ViewGroup) WidgetsFullSheetTest.pickOwnWidget(launcher, WeatherWidget.class)).getChildAt(0);
        assertEquals("48°", s26Temperature.getText().toString());
        assertEquals("48°", clock.temperatureTv.getText().toString());

        // Another city, another reading; the clocks take it at their next minute.
        chooseCity(launcher, weather4x2, "New York");
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> "New York".contentEquals(weather4x2.mLocationTV.getText()));
        assertEquals("31", weather4x2.mTemperanceTV.getText().toString());
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("31°", s26Temperature.getText().toString());
        assertEquals("31°", clock.temperatureTv.getText().toString());
    }

    /** Without the server the search says why, finds nothing, and the widget still asks for a location. */
    @Test
    public void withoutTheServerTheCitySearchFailsAndTheWidgetKeepsAskingForALocation() throws Exception {
        LocalServer.stop();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        OSWeather4x2WidgetView weather4x2 = (OSWeather4x2WidgetView) WidgetsFullSheetTest.pickOwnWidget(launcher, OSWeather4x2Widget.class);
        weather4x2.findViewById(R.id.widget_container).performClick();
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.city_search_panel_id_069e).performClick();
        screen.searchPanel.searchInput.setText("Lon");
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.searchPanel.progressBar.getVisibility());
        assertEquals(0, ((ListView) screen.findViewById(R.id.city_search_panel_list_view)).getChildCount());
        assertEquals(launcher.getString(R.string.click_to_set_location), weather4x2.mLocationTV.getText().toString());
    }
}
