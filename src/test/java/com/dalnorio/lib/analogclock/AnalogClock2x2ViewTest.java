package com.dalnorio.lib.analogclock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AnalogClock;

import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AnalogClock2x2ViewTest {

    @Test
    public void theHandsShowTheCurrentTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnalogClock2x2View view = new AnalogClock2x2View(activity, null);
        activity.setContentView(view);

        AnalogClock clock = view.findViewById(R.id.widgetAnalogClock);
        Calendar now = Calendar.getInstance();
        float hour = ReflectionHelpers.getField(clock, "mHour");
        float minutes = ReflectionHelpers.getField(clock, "mMinutes");
        // The clock counts noon and midnight as 12, Calendar.HOUR as 0.
        assertEquals(now.get(Calendar.HOUR) + now.get(Calendar.MINUTE) / 60f, hour % 12f, 0.05f);
        assertEquals(now.get(Calendar.MINUTE), minutes, 1.1f);
        assertEquals(view.getResources().getString(R.string.widget_analog_clock_2x2_title), view.getTitle());
    }
}
