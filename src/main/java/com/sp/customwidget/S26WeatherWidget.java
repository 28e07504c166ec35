/*
 * Declares a fixed 2x1 custom launcher widget: its label, the drawable used for both icon and
 * preview, and the layout to inflate. It cannot be resized and ignores theme changes.
 */
package com.sp.customwidget;

import android.content.Context;
import android.view.View;

import com.sp.launcher.R;
import com.gardera.launcher.widget.CustomAppWidget;

public final class S26WeatherWidget implements CustomAppWidget {
    private final Context context;

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getIcon() {
        return R.drawable.widget_preview_s26_weather_widget;
    }

    @Override
    public String getLabel() {
        return "S26 Weather";
    }

    @Override
    public int getMinSpanX() {
        return 2;
    }

    @Override
    public int getMinSpanY() {
        return 1;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.widget_preview_s26_weather_widget;
    }

    @Override
    public int getResizeMode() {
        // Zero equals AppWidgetProviderInfo.RESIZE_NONE, so the minimum and default spans are both
        // 2x1.
        return 0;
    }

    @Override
    public int getSpanX() {
        return 2;
    }

    @Override
    public int getSpanY() {
        return 1;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.s26_weather_widget;
    }

    /**
     * No theme handling, so the layout keeps its own colours in dark mode.
     */
    @Override
    public void updateTheme(boolean[] darkState, View view) {
    }

    public S26WeatherWidget(Context context) {
        super();
        this.context = context;
    }
}
