package com.iconlib.edit.studio.bean;

/** The stroke round an icon's logo: width as a fraction of the icon size, and its fill. */
public final class Stroke {
    private boolean enabled;
    private float width = 0.05f;
    private ColorInfo fill;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /** The stroke's fill; a config without one gets the default colour. */
    public ColorInfo getFill() {
        if (fill == null) {
            fill = Logo.defaultColor();
        }
        return fill;
    }

    public void setFill(ColorInfo fill) {
        this.fill = fill;
    }

    @Override
    public String toString() {
        return "Stroke(enabled=" + enabled + ", width=" + width + ", fill=" + fill + ")";
    }
}
