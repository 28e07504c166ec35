package com.iconlib.edit.studio.bean;

/**
 * The texture laid over an icon: its type, rotation in degrees, scale, fill, and target, a bit set
 * (0x1 the logo, 0x100 the background).
 */
public final class Texture {
    private boolean enabled;
    private int type;
    private float rotation;
    private boolean randomRotation;
    private float scale;
    private int target = 1;
    private boolean fillColor;
    private ColorInfo fill;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean getRandomRotation() {
        return randomRotation;
    }

    public void setRandomRotation(boolean randomRotation) {
        this.randomRotation = randomRotation;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public boolean getFillColor() {
        return fillColor;
    }

    public void setFillColor(boolean fillColor) {
        this.fillColor = fillColor;
    }

    /** The texture's fill; a config without one gets the default colour. */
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
        return "Texture(enabled=" + enabled + ", type=" + type + ", rotation=" + rotation + ", scale=" + scale
                + ", target=" + target + ", fillColor=" + fillColor + ", fill=" + fill + ")";
    }
}
