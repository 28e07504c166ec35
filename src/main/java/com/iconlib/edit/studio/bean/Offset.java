package com.iconlib.edit.studio.bean;

/** A logo's offset from the icon's centre, as fractions of the icon size. */
public final class Offset {
    private float dx;
    private float dy;

    public float getDx() {
        return dx;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public float getDy() {
        return dy;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    @Override
    public String toString() {
        return "Offset(dx=" + dx + ", dy=" + dy + ")";
    }
}
