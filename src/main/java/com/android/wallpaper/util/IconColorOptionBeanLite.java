package com.android.wallpaper.util;

/**
 * A colour option as an icon colour pack's index names it: its id, which is also the name of the
 * JSON file ("<id>.json") that holds the whole option (an IconColorOptionBean).
 */
public class IconColorOptionBeanLite {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
