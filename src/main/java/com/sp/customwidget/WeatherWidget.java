/*
 * Describes the custom weather widget to the launcher's widget system. It gives the layout, a 4 by
 * 1 cell size that is also its minimum, resizing in both directions, and the label, preview and
 * icon resources. The Context is kept only to read the label string.
 */
package com.sp.customwidget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;

import com.sp.launcher.R;
import com.gardera.launcher.widget.CustomAppWidget;

public class WeatherWidget implements CustomAppWidget {
    Context mContext;
    public WeatherWidget(Context context){
        mContext = context;
    }
  @Override
    public int getWidgetLayout() {
        return R.layout.app_custom_weather_widget;
    }

    @Override
    public void updateTheme(boolean[] width, View widgetView) {

    }

    @Override
    public int getSpanX() {
        return 4;
    }

    @Override
    public int getSpanY() {
        return 1;
    }

    @Override
    public int getMinSpanX() {
        return 4;
    }

    @Override
    public int getMinSpanY() {
        return 1;
    }

    @Override
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_BOTH;
    }

    @Override
    public String getLabel() {
        // Looks up the label on every call, so mContext must not be null, and the constructor does
        // not check it.
        return mContext.getResources().getString(R.string.weather_widget);
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.weather_preview_icon;
    }

    @Override
    public int getIcon() {
        return R.drawable.weather_update_image;
    }
}
