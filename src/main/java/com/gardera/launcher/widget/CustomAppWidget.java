package com.gardera.launcher.widget;

import android.view.View;

/**
 * A widget of the launcher's own, shown in the widget list beside the system app widgets and
 * inflated by the launcher itself from {@link #getWidgetLayout()} (no AppWidgetProvider).
 */
public interface CustomAppWidget {
    String getLabel();

    int getPreviewImage();

    int getIcon();

    int getWidgetLayout();

    int getSpanX();

    int getSpanY();

    int getMinSpanX();

    int getMinSpanY();

    int getResizeMode();

    /** Applies the theme flags to the inflated widget view. */
    void updateTheme(boolean[] flags, View widgetView);
}
