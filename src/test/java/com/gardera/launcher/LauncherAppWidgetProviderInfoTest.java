package com.gardera.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherAppWidgetProviderInfoTest {

    /** A system widget's cells come from its minimum sizes: 70dp a cell, less 30dp. */
    @Test
    public void systemWidgetSpansComeFromItsMinimumSizes() {
        Context context = RuntimeEnvironment.getApplication();
        float density = context.getResources().getDisplayMetrics().density;
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example", "com.example.Provider");
        info.minWidth = (int) (250 * density);
        info.minHeight = (int) (40 * density);
        info.minResizeWidth = (int) (110 * density);
        info.minResizeHeight = (int) (40 * density);

        LauncherAppWidgetProviderInfo lawpi = LauncherAppWidgetProviderInfo.fromProviderInfo(context, info);

        assertFalse(lawpi.isCustomWidget);
        assertEquals(info.provider, lawpi.provider);
        assertEquals(4, lawpi.spanX);
        assertEquals(1, lawpi.spanY);
        assertEquals(2, lawpi.minSpanX);
        assertEquals(1, lawpi.minSpanY);
    }
}
