package com.gardera.launcher.widget.model;

import android.content.Context;

import com.gardera.launcher.LauncherAppWidgetProviderInfo;

/**
 * One row of the widget list: a widget (system or the launcher's own) with its label and spans.
 * Items without widgetInfo are shortcuts.
 */
public class WidgetItem {
    public final LauncherAppWidgetProviderInfo widgetInfo;
    public final String label;
    public final int spanX;
    public final int spanY;

    public WidgetItem(Context context, LauncherAppWidgetProviderInfo info) {
        this.widgetInfo = info;
        this.label = info.getLabel(context);
        this.spanX = info.spanX;
        this.spanY = info.spanY;
    }
}
