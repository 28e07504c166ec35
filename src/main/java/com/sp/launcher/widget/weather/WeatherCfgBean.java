/*
 * Describes one widget style as loaded from JSON by Gson. It carries a name, preview and zip
 * package locations, a background mode with its image names, and a list of ViewInfo elements. It
 * also holds a date style and default text styling. WeatherConfigActivity parses one from an
 * intent extra and requests a list of them using this class's type. Setters reject null except for
 * preview_url, and @Keep preserves the snake_case field names the JSON keys rely on.
 */
package com.sp.launcher.widget.weather;

import androidx.annotation.Keep;

import java.util.ArrayList;

import unnamed.WeatherCfgBeanCompanion;

@Keep
public final class WeatherCfgBean {

    private String name = "";
    private String preview_name = "";
    /**
     * The only string with no default and an unchecked setter, so it may be null.
     */
    private String preview_url;
    private String zip_url = "";// zip 包url
    private int back_type;// 0 没有图片 1 两张或多张GIF 2 多张背景采用景深 或跟随手机转动
    /**
     * Starts equal to sLastVersion.
     */
    private int version = 1;
    /**
     * Both lists start empty rather than null, and the getters return the live lists, so callers
     * that modify them change this bean.
     */
    private ArrayList<String> back_name = new ArrayList<>();
    private ArrayList<ViewInfo> infos = new ArrayList<>();
    /**
     * Defaults to DATE_TYPE_2.
     */
    private int date_type = 2;
    private String text_color = "";

    /**
     * Defaults to 0, unlike ViewInfo's default of 16.
     */
    private int text_size;
    private String text_font = "";

    /**
     * Gson skips static fields by default, so none of these constants are read from or written to
     * the JSON.
     */
    public static final WeatherCfgBeanCompanion Companion = new WeatherCfgBeanCompanion();
    public static final int sLastVersion = 1;
    /**
     * These are the values back_type holds.
     */
    public static final int BACK_TYPE_STATIC = 0;
    public static final int BACK_TYPE_GIF = 1;
    public static final int BACK_TYPE_PARALLAX = 2;
    /**
     * These are the values date_type holds.
     */
    public static final int DATE_TYPE_1 = 1;
    public static final int DATE_TYPE_2 = 2;
    public final ArrayList<String> getBack_name() {
        return back_name;
    }

    public final int getBack_type() {
        return back_type;
    }

    public final int getDate_type() {
        return date_type;
    }

    public final ArrayList<ViewInfo> getInfos() {
        return infos;
    }

    public final String getName() {
        return name;
    }

    public final String getPreview_name() {
        return preview_name;
    }

    public final String getPreview_url() {
        return preview_url;
    }

    public final String getText_color() {
        return text_color;
    }

    public final String getText_font() {
        return text_font;
    }

    public final int getText_size() {
        return text_size;
    }

    public final int getVersion() {
        return version;
    }

    public final String getZip_url() {
        return zip_url;
    }

    public final void setBack_name(ArrayList<String> arrayList) {
        // Rejects null by throwing NullPointerException, keeping the list non-null.
        arrayList.getClass();
        back_name = arrayList;
    }

    public final void setBack_type(int i) {
        back_type = i;
    }

    public final void setDate_type(int i) {
        date_type = i;
    }

    public final void setInfos(ArrayList<ViewInfo> arrayList) {
        arrayList.getClass();
        infos = arrayList;
    }

    public final void setName(String string) {
        string.getClass();
        name = string;
    }

    public final void setPreview_name(String string) {
        string.getClass();
        preview_name = string;
    }

    public final void setPreview_url(String string) {
        // No null check here, matching the nullable field.
        preview_url = string;
    }

    public final void setText_color(String string) {
        string.getClass();
        text_color = string;
    }

    public final void setText_font(String string) {
        string.getClass();
        text_font = string;
    }

    public final void setText_size(int i) {
        text_size = i;
    }

    public final void setVersion(int i) {
        version = i;
    }

    public final void setZip_url(String string) {
        string.getClass();
        zip_url = string;
    }
}
