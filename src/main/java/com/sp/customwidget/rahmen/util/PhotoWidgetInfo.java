/*
 * Holds one widget's id, name and image path list, which PhotoWidgetFactory serializes to
 * preferences and rebuilds from them.
 */
package com.sp.customwidget.rahmen.util;

import java.util.ArrayList;
import java.util.List;

public class PhotoWidgetInfo {

    /**
     * Starts as an empty list, so saveWidgetInfo can iterate it and a widget read back without
     * paths has an empty list rather than null.
     */
    private List<String> filePathList = new ArrayList<String>();
    private int widgetId;
    private String widgetName;

    public PhotoWidgetInfo() {
    }

    public List<String> getFilePathList() {
        return filePathList;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setFilePathList(List<String> filePathList) {
        this.filePathList = filePathList;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }
}
