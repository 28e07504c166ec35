/*
 * Describes a compose-style launcher widget by its label, icon, preview image, layout and grid
 * spans. The column count depends on internalWidgetType, which is "internal_widget_1" unless the
 * two-argument constructor sets another value.
 */
package com.sp.customwidget;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.sp.launcher.R;
import com.gardera.launcher.widget.CustomAppWidget;

@Keep
public class ComposeWidget implements CustomAppWidget {
    public String internalWidgetType = "internal_widget_1";
    private final Context mContext;

    public ComposeWidget(Context context) {
        this.mContext = context;
    }

    public ComposeWidget(Context context, String internalWidgetType) {
        this(context);
        this.internalWidgetType = internalWidgetType;
    }

    @Override
    public int getIcon() {
        return R.drawable.widget_preview_s26_calendar_date;
    }

    @Override
    public String getLabel() {
        // The label is looked up in resources through the constructor's context on every call, so
        // it follows the current locale.
        return this.mContext.getResources().getString(R.string.compose_style_widget);
    }

    @Override
    public int getMinSpanX() {
        String type = this.internalWidgetType;
        type.getClass();
        // internal_widget_2 and internal_widget_3 take 2 columns, while internal_widget_1 or any
        // other value takes 4. getSpanX applies the same rule, so both methods must change
        // together.
        return (type.equals("internal_widget_2") || type.equals("internal_widget_3")) ? 2 : 4;
    }

    @Override
    public int getMinSpanY() {
        return 2;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.widget_preview_s26_calendar_date;
    }

    @Override
    public int getResizeMode() {
        return 3;
    }

    @Override
    public int getSpanX() {
        String type = this.internalWidgetType;
        type.getClass();
        return (type.equals("internal_widget_2") || type.equals("internal_widget_3")) ? 2 : 4;
    }

    @Override
    public int getSpanY() {
        return 2;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.compose_widget_layout;
    }

    @Override
    public void updateTheme(boolean[] themeFlags, View view) {
    }
}
