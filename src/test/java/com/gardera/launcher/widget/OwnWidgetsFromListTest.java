package com.gardera.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import com.sp.customwidget.S26CalendarClockWidget;
import com.sp.customwidget.SearchWidget;
import com.sp.customwidget.WeatherDateWidget;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** More of the launcher's own widgets picked in turn from the widget list: each on the page shows today's date or time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnWidgetsFromListTest {
    @Test
    public void pickedSearchDateAndClockWidgetsShowTodaysDateAndTime() {
        // The search bar's date style (shape 3), as its setting stores it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("pref_search_bar_background", 3).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        // Robolectric leaves the window's app visibility off; the system turns it on when the home shows (TextClocks tick then).
        ReflectionHelpers.callInstanceMethod(launcher.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ClassParameter.from(boolean.class, true));
        HomeScreenFixture.idle();
        Calendar now = Calendar.getInstance();

        View search = WidgetsFullSheetTest.pickOwnWidget(launcher, SearchWidget.class);
        String[] months = launcher.getResources().getStringArray(R.array.months);
        String[] weeks = launcher.getResources().getStringArray(R.array.weeks);
        assertEquals(months[now.get(Calendar.MONTH)] + " " + now.get(Calendar.DATE), ((TextView) search.findViewById(R.id.day)).getText().toString());
        assertEquals(weeks[now.get(Calendar.DAY_OF_WEEK) - 1] + ", " + now.get(Calendar.YEAR), ((TextView) search.findViewById(R.id.year)).getText().toString());

        View s26 = WidgetsFullSheetTest.pickOwnWidget(launcher, S26CalendarClockWidget.class);
        ViewGroup s26Content = (ViewGroup) ((ViewGroup) s26.findViewById(R.id.widget_container)).getChildAt(0);
        // The TextClocks read the system clock, which Robolectric runs (ShadowSystem).
        long clock = org.robolectric.shadows.ShadowSystem.currentTimeMillis();
        assertEquals(DateFormat.format("EEE, MMM d", clock).toString(), ((TextClock) s26Content.getChildAt(0)).getText().toString());
        // The 2x1 shows its date and time whole.
        assertWhole((TextClock) s26Content.getChildAt(0));
        assertWhole((TextClock) s26Content.getChildAt(1));

        View weatherDate = WidgetsFullSheetTest.pickOwnWidget(launcher, WeatherDateWidget.class);
        String time = ((TextClock) weatherDate.findViewById(R.id.digital_clock)).getText().toString();
        String expected = DateFormat.format(DateFormat.is24HourFormat(launcher) ? "HH:mm" : "h:mm", clock).toString();
        assertTrue(time + " shows " + expected, time.startsWith(expected));
    }

    /** Fails unless the text shows whole on the screen: its box holds its line's height and width, nothing is cut off. */
    public static void assertWhole(TextView text) {
        String s = text.getText().toString();
        Rect shown = new Rect();
        assertTrue(s + " is on the screen", text.isShown() && text.getGlobalVisibleRect(shown));
        assertEquals(s + " shows its whole height", text.getHeight(), shown.height());
        assertEquals(s + " shows its whole width", text.getWidth(), shown.width());
        Layout lines = text.getLayout();
        assertTrue(s + " (" + text.getHeight() + "px high) holds its line (" + lines.getHeight() + "px)",
                text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom() >= lines.getHeight());
        assertTrue(s + " (" + text.getWidth() + "px wide) holds its text", text.getWidth() - text.getCompoundPaddingLeft()
                - text.getCompoundPaddingRight() >= Math.ceil(Layout.getDesiredWidth(s, text.getPaint())));
        assertEquals(s + " is not cut short", 0, lines.getEllipsisCount(0));
    }
}
