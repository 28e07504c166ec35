package com.iconlib.edit.studio.bean;

/**
 * A drop or inner shadow of an icon's logo: offsets as fractions of the icon size, opacity 0..100,
 * radius in pixels, and its colour.
 */
public final class Shadow {
    private boolean enabled;
    private boolean inStroke;
    private float angle;
    private float offsetX;
    private float offsetY;
    private float opacity = 50.0f;
    private float radius = 8.0f;
    private ColorInfo color;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getInStroke() {
        return inStroke;
    }

    public void setInStroke(boolean inStroke) {
        this.inStroke = inStroke;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** The shadow's colour; a config without one gets the default colour. */
    public ColorInfo getColor() {
        if (color == null) {
            color = Logo.defaultColor();
        }
        return color;
    }

    public void setColor(ColorInfo color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "Shadow(enabled=" + enabled + ", inStroke=" + inStroke + ", offsetX=" + offsetX + ", offsetY=" + offsetY
                + ", opacity=" + opacity + ", radius=" + radius + ", color=" + color + ")";
    }
}
