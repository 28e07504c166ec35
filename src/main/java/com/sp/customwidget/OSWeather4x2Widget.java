/*
 * Describes a fixed 4-by-2 weather widget for the launcher. It reuses one drawable as icon and
 * preview, uses a literal label and names its layout resource. The span equals the minimum span
 * and the resize mode is 0, so the widget keeps one size. updateTheme does nothing, so theme
 * changes leave its view untouched.
 */
package com.sp.customwidget;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.sp.launcher.R;
import com.gardera.launcher.widget.CustomAppWidget;

@Keep
public final class OSWeather4x2Widget implements CustomAppWidget {

    private final Context context;


    public OSWeather4x2Widget(Context context) {
        // Dereferencing context makes a null argument fail here with NullPointerException instead
        // of being stored.
        context.getClass();
        this.context = context;
    }

    public final Context getContext() {

        return this.context;
    }

    @Override
    public int getIcon() {

        return R.drawable.os_26_weather_4x2_widget_preview;
    }

    @Override
    public String getLabel() {

        return "OS Weather 4x2";
    }

    @Override
    public int getMinSpanX() {

        return 4;
    }

    @Override
    public int getMinSpanY() {

        return 2;
    }

    @Override
    public int getPreviewImage() {

        return R.drawable.os_26_weather_4x2_widget_preview;
    }

    @Override
    public int getResizeMode() {
        return 0; //not resizeable
    }

    @Override
    public int getSpanX() {

        return 4;
    }

    @Override
    public int getSpanY() {

        return 2;
    }

    @Override
    public int getWidgetLayout() {

        return R.layout.os_weather_4x2_widget;
    }

    @Override
    public void updateTheme(boolean[] updatesFlagList, View view) {


    }
}
