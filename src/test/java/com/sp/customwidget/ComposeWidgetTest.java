package com.sp.customwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.gardera.launcher.widget.WidgetsFullSheetTest;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.widget.custom.ComposeWidgetLibWrapView;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The compose-style date card from the widget list: it shows today's date, and follows a change of time zone. */
@RunWith(RobolectricTestRunner.class)
public class ComposeWidgetTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static String[] date(TimeZone zone) {
        Calendar now = Calendar.getInstance(zone);
        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        return new String[] {symbols.getWeekdays()[now.get(Calendar.DAY_OF_WEEK)], String.valueOf(now.get(Calendar.DAY_OF_MONTH)),
                symbols.getMonths()[now.get(Calendar.MONTH)] + " " + now.get(Calendar.YEAR)};
    }

    private static String[] shown(ComposeWidgetView card) {
        return new String[] {card.weekdayView.getText().toString(), card.dayView.getText().toString(), card.monthView.getText().toString()};
    }

    @Test
    public void pickedFromTheListItShowsTodaysDateAndFollowsATimeZoneChange() {
        // UTC+14 and UTC-11 are 25 hours apart: their dates always differ.
        TimeZone east = TimeZone.getTimeZone("Pacific/Kiritimati");
        TimeZone west = TimeZone.getTimeZone("Pacific/Pago_Pago");
        TimeZone.setDefault(east);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        ComposeWidgetView card = ((ComposeWidgetLibWrapView) WidgetsFullSheetTest.pickOwnWidget(launcher, ComposeWidget.class)).getComposeWidgetView();
        assertEquals(Arrays.asList(date(east)), Arrays.asList(shown(card)));

        TimeZone.setDefault(west);
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        HomeScreenFixture.idle();
        assertEquals(Arrays.asList(date(west)), Arrays.asList(shown(card)));
        assertNotEquals(date(east)[1], shown(card)[1]);
    }
}
