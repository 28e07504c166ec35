/*
 * Carries the contact saved for one widget: the widget id, plus the name, number and avatar file
 * path. ContactWidgetFactory stores these as one string, and ContactWidget reads them to draw the
 * tile and dial.
 */
package com.sp.customwidget.contact;

public class ContactWidgetInfo {
    //widget序号
    private int widgetId;
    //联系人姓名
    private String widgetName;
    //联系人电话
    private String contactNum;
    //保存的头像存放路径
    private String filePath;

    public int getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public String getContactNum() {
        return contactNum;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
