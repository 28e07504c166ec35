package com.welrovan.lib.theme.widget.model;

import com.google.gson.annotations.SerializedName;

/**
 * One widget of the widget store, as its JSON describes it: type and name (its folder
 * widget_res/type/name once installed), the archive and preview addresses, the cells it takes and
 * whether its preview sits on a card (a plain picture) or not (an animated GIF).
 */
public final class WidgetEntry {
    @SerializedName(value = "widgetType", alternate = {"widget_type"})
    private String widgetType;
    @SerializedName(value = "widgetName", alternate = {"widget_name"})
    private String widgetName;
    @SerializedName(value = "downloadUrl", alternate = {"download_url"})
    private String downloadUrl;
    @SerializedName(value = "previewUrl", alternate = {"preview_url"})
    private String previewUrl;
    @SerializedName(value = "displaySpanX", alternate = {"spanX"})
    private int displaySpanX = 2;
    @SerializedName(value = "displaySpanY", alternate = {"spanY"})
    private int displaySpanY = 2;
    @SerializedName(value = "showPreviewBg", alternate = {"show_preview_bg"})
    private boolean showPreviewBg = true;

    public WidgetEntry() {
    }

    public String getWidgetType() {
        return widgetType;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getDisplaySpanX() {
        return displaySpanX;
    }

    public int getDisplaySpanY() {
        return displaySpanY;
    }

    public boolean getShowPreviewBg() {
        return showPreviewBg;
    }
}
