/*
 * Declares a 4x1 search-bar custom widget whose label comes from string resources. It can be
 * resized both ways, and it does nothing on theme changes.
 */
package com.sp.customwidget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;

import com.sp.launcher.R;
import com.gardera.launcher.widget.CustomAppWidget;

public class SearchWidget implements CustomAppWidget {
    Context mContext;
    @Override
    public int getWidgetLayout() {
        return R.layout.app_custom_search_widget;
    }

    @Override
    public void updateTheme(boolean[] mDarkStateNotifier, View mWidgetView) {
    }

    @Override
    public String getLabel() {
        // Read on every call, so the label follows the current locale; the constructor must
        // receive a non-null context.
        return mContext.getResources().getString(R.string.search_widget);
    }

    @Override
    public int getIcon() {
        return R.drawable.weather_update_image;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.widget_preview_search;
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
    public int getSpanX() {
        return 4;
    }

    @Override
    public int getSpanY() {
        return 1;
    }

    @Override
    public int getResizeMode() {
        // Resizable both ways, but the minimum spans equal the defaults, so it can only grow
        // beyond 4x1.
        return AppWidgetProviderInfo.RESIZE_BOTH;
    }

    public SearchWidget(Context context) {
        mContext = context;
    }
}
