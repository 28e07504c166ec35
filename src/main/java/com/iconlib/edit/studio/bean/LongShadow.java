package com.iconlib.edit.studio.bean;

/** The long shadow of an icon's logo: angle in degrees, opacity 0..100, radius in pixels. */
public final class LongShadow {
    private boolean enabled;
    private float angle = 45.0f;
    private float opacity = 50.0f;
    private float radius = 10.0f;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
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

    @Override
    public String toString() {
        return "LongShadow(enabled=" + enabled + ", angle=" + angle + ", opacity=" + opacity + ", radius=" + radius + ")";
    }
}
