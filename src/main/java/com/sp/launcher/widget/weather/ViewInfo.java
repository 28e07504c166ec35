/*
 * Holds the description of one element of a widget style: its id, type, background, position and
 * text styling. Fields use snake_case so they match JSON keys read by reflection, and @Keep stops
 * code shrinking from stripping or renaming them. String defaults are empty except the colour.
 * String setters reject null; the position setter does not.
 */
package com.sp.launcher.widget.weather;

import androidx.annotation.Keep;

@Keep
public final class ViewInfo {
    private String view_id = "";                  // 用于 view 的唯一标识
    private String view_type = "";
    private String bg = "";

    /**
     * No default, so this stays null unless set or present in the parsed data.
     */
    private ViewPosition position;

    /**
     * Hex colour string for white.
     */
    private String text_color = "#FFFFFF";
    /**
     * Defaults to 16 when the data omits a size.
     */
    private int text_size = 16;
    private String text = ""; // 需要显示的内容

    private String text_font = "";

    public final String getBg() {
        return bg;
    }

    public final ViewPosition getPosition() {
        return position;
    }

    public final String getText() {
        return text;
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

    public final String getView_id() {
        return view_id;
    }

    public final String getView_type() {
        return view_type;
    }

    public final void setBg(String string) {
        // getClass throws NullPointerException on null, so strings set through setters stay
        // non-null.
        string.getClass();
        bg = string;
    }

    public final void setPosition(ViewPosition viewPosition) {
        // Accepts null, unlike the string setters.
        position = viewPosition;
    }

    public final void setText(String string) {
        string.getClass();
        text = string;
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

    public final void setView_id(String string) {
        string.getClass();
        view_id = string;
    }

    public final void setView_type(String string) {
        string.getClass();
        view_type = string;
    }
}
