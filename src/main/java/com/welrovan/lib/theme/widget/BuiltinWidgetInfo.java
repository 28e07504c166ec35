package com.welrovan.lib.theme.widget;

/** A widget the launcher carries itself: its store type and the drawable that previews it. */
public final class BuiltinWidgetInfo {
    public final String widgetType;
    public final int previewDrawableResId;

    public BuiltinWidgetInfo(String widgetType, int previewDrawableResId) {
        this.widgetType = widgetType;
        this.previewDrawableResId = previewDrawableResId;
    }
}
