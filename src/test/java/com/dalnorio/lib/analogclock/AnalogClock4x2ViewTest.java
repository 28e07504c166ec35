package com.dalnorio.lib.analogclock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AnalogClock4x2ViewTest {
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void theFourCityLabelsShowTheirOffsetFromTheLocalZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnalogClock4x2View view = new AnalogClock4x2View(activity, null);

        assertEquals("-9H", view.offsetLabel1.getText().toString());
        assertEquals("7H", view.offsetLabel2.getText().toString());
        assertEquals("8H", view.offsetLabel3.getText().toString());
        assertEquals("-4H", view.offsetLabel4.getText().toString());
    }
}
