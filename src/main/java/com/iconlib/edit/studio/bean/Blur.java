package com.iconlib.edit.studio.bean;

/** The blur effect of an icon's logo: angle in degrees, offsets and size as fractions. */
public final class Blur {
    private boolean enabled;
    private float angle;
    private float offsetX;
    private float offsetY;
    private float size = 1.0f;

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

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "Blur(enabled=" + enabled + ", angle=" + angle + ", offsetX=" + offsetX + ", offsetY=" + offsetY
                + ", size=" + size + ")";
    }
}
