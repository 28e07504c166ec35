package com.gardera.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Parcel;

import com.gardera.launcher.widget.CustomAppWidget;

/**
 * An {@link AppWidgetProviderInfo} the launcher can place: either a system app widget, or one of
 * the launcher's own {@link CustomAppWidget}s, which is inflated from its layout by the launcher.
 */
public class LauncherAppWidgetProviderInfo extends AppWidgetProviderInfo {

    public boolean isCustomWidget;
    public CustomAppWidget customWidget;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;

    public LauncherAppWidgetProviderInfo() {
    }

    private LauncherAppWidgetProviderInfo(Parcel in) {
        super(in);
    }

    /** The launcher's own widget: spans, layout, label and pictures come from the widget itself. */
    public static LauncherAppWidgetProviderInfo fromCustomWidget(Context context, CustomAppWidget widget) {
        LauncherAppWidgetProviderInfo info = new LauncherAppWidgetProviderInfo();
        info.isCustomWidget = true;
        info.customWidget = widget;
        info.provider = new ComponentName(context, widget.getClass().getName());
        info.label = widget.getLabel();
        info.icon = widget.getIcon();
        info.previewImage = widget.getPreviewImage();
        info.initialLayout = widget.getWidgetLayout();
        info.resizeMode = widget.getResizeMode();
        info.spanX = widget.getSpanX();
        info.spanY = widget.getSpanY();
        info.minSpanX = widget.getMinSpanX();
        info.minSpanY = widget.getMinSpanY();
        return info;
    }

    /** Wraps a system provider info (returned as is when it is already one of ours). */
    public static LauncherAppWidgetProviderInfo fromProviderInfo(Context context, AppWidgetProviderInfo info) {
        if (info instanceof LauncherAppWidgetProviderInfo) {
            return (LauncherAppWidgetProviderInfo) info;
        }
        Parcel p = Parcel.obtain();
        info.writeToParcel(p, 0);
        p.setDataPosition(0);
        LauncherAppWidgetProviderInfo lawpi = new LauncherAppWidgetProviderInfo(p);
        p.recycle();
        lawpi.updateFromContext(context);
        return lawpi;
    }

    /** Works out the cell spans from the provider's minimum sizes (70dp a cell, less 30dp). */
    public void updateFromContext(Context context) {
        if (isCustomWidget) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        spanX = Math.max(1, cells(minWidth, density));
        spanY = Math.max(1, cells(minHeight, density));
        minSpanX = Math.max(1, Math.min(spanX, cells(minResizeWidth, density)));
        minSpanY = Math.max(1, Math.min(spanY, cells(minResizeHeight, density)));
    }

    private static int cells(int px, float density) {
        int dp = (int) (px / density);
        return (dp + 30) / 70;
    }

    public String getLabel(Context context) {
        if (isCustomWidget || providerInfo == null) {
            return label;
        }
        return loadLabel(context.getPackageManager());
    }
}
