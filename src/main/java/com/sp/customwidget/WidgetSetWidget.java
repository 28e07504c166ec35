/*
 * Describes the widget-set widget to the launcher's widget system. It gives a layout that is 4
 * columns by 5 rows, with resizing turned off, a hard-coded label, and one drawable used as both
 * the preview and the icon.
 */
package com.sp.customwidget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;

import com.sp.launcher.R;
import com.gardera.launcher.widget.CustomAppWidget;

public final class WidgetSetWidget implements CustomAppWidget {
    private final Context context;

    public WidgetSetWidget(Context context) {
        super();
        // A null context fails here with NullPointerException instead of on first use.
        if (context == null) {
            throw new NullPointerException();
        }
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public int getWidgetLayout() {
        return R.layout.widget_set_wrap_layout;
    }

    @Override
    public void updateTheme(boolean[] trueArr, View view) {}

    public int getSpanX() {
        return 4;
    }

    public int getSpanY() {
        // getSpanY and getMinSpanY both give 5, the columns pair both give 4, and the resize mode
        // is none, so every size this class reports is 4 by 5.
        return 5;
    }

    public int getMinSpanX() {
        return 4;
    }

    public int getMinSpanY() {
        return 5;
    }

    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_NONE;
    }

    public String getLabel() {
        return "Widget Set";
    }

    public int getPreviewImage() {
        return R.drawable.widget_set_preview_default;
    }

    public int getIcon() {
        return R.drawable.widget_set_preview_default;
    }
}
