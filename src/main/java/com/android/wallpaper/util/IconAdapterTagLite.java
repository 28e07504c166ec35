package com.android.wallpaper.util;

import java.util.ArrayList;
import java.util.List;

/** One tag of an icon colour pack's index: its name and the colour options under it. */
public class IconAdapterTagLite {
    private String name;
    private List<IconColorOptionBeanLite> color_options = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<IconColorOptionBeanLite> getColorOptions() {
        return color_options == null ? new ArrayList<>() : color_options;
    }

    public void setColorOptions(List<IconColorOptionBeanLite> colorOptions) {
        this.color_options = colorOptions;
    }
}
