package com.sp.customwidget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;

import com.sp.launcher.R;
import com.gardera.launcher.widget.CustomAppWidget;

/**
 * The free-style widget of the launcher's own (a shape of app icons, see FreeStyleWidgetView). Its
 * class name is the provider of the widget items it places; their settings live in
 * FreeStyleSettingData under the item id.
 */
public class FreeStyleWidget implements CustomAppWidget {
    Context mContext;

    public FreeStyleWidget(Context context) {
        mContext = context;
    }

    @Override
    public String getLabel() {
        return mContext.getResources().getString(R.string.free_style_widget);
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.weather_update_image;
    }

    @Override
    public int getIcon() {
        return R.drawable.weather_update_image;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.app_custom_freestyle_widget;
    }

    @Override
    public int getSpanX() {
        return 4;
    }

    @Override
    public int getSpanY() {
        return 4;
    }

    @Override
    public int getMinSpanX() {
        return 2;
    }

    @Override
    public int getMinSpanY() {
        return 2;
    }

    @Override
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_BOTH;
    }

    @Override
    public void updateTheme(boolean[] flags, View widgetView) {
    }
}
