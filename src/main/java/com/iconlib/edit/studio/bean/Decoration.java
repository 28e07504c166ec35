package com.iconlib.edit.studio.bean;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A decoration laid over an icon: the image it draws (name: a drawable of the app, else a file of
 * icon_studio/decoration), whether it is drawn, and its fill.
 */
public final class Decoration {
    private String name = "";
    private boolean enabled = true;
    private ColorInfo fill;

    public Decoration() {
    }

    public Decoration(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The decoration's fill; a config without one gets plain white. */
    public ColorInfo getFill() {
        if (fill == null) {
            fill = new ColorInfo(0, new ArrayList<>(Collections.singletonList("#FFFFFFFF")),
                    new ArrayList<>(Collections.singletonList(ColorInfo.FIXED)), new float[0], 0f, 0f, 0f, 0f);
        }
        return fill;
    }

    public void setFill(ColorInfo fill) {
        this.fill = fill;
    }

    @Override
    public String toString() {
        return "Decoration(name=" + name + ", enabled=" + enabled + ", fill=" + fill + ")";
    }
}
