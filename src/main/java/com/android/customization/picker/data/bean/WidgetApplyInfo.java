package com.android.customization.picker.data.bean;

/**
 * One widget a theme installs (an entry of its icon_color_adapter.json's widget_cfgs): the widget's
 * type and name, and where it comes from (an http URL, or a path inside the theme's folder).
 */
public final class WidgetApplyInfo {
    public String widgetType;
    public String widgetName;
    public String download_url;
}
