package com.iconlib.edit.studio.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * How the icon editor paints a part of an icon: plain, linear or radial gradient (type 0, 1, 2),
 * its colours as "#AARRGGBB" strings with, for each, where the colour comes from, and the
 * gradient's angle, start point, offset and radius.
 */
public final class ColorInfo {
    /** The colour is the one stored in the hex code. */
    public static final String FIXED = "fixed";
    /** The colour is taken from the icon's source. */
    public static final String SOURCE = "source";

    private int type;
    private List<String> hexCode;
    private List<String> colorSource;
    private float[] startPoints;
    private float angle;
    private float offsetX;
    private float offsetY;
    private float radius;
    /** The colour's opacity, 0..100 (the editors' opacity sliders). */
    private float opacity = 100.0f;

    public ColorInfo() {
        this(0, new ArrayList<>(), new ArrayList<>(), new float[0], 0.0f, 0.0f, 0.0f, 0.0f);
    }

    public ColorInfo(int type, List<String> hexCode, List<String> colorSource, float[] startPoints,
                     float angle, float offsetX, float offsetY, float radius) {
        this.type = type;
        this.hexCode = hexCode;
        this.colorSource = colorSource;
        this.startPoints = startPoints;
        this.angle = angle;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius = radius;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getHexCode() {
        return hexCode;
    }

    public void setHexCode(List<String> hexCode) {
        this.hexCode = hexCode;
    }

    public List<String> getColorSource() {
        return colorSource;
    }

    public void setColorSource(List<String> colorSource) {
        this.colorSource = colorSource;
    }

    public float[] getStartPoints() {
        return startPoints;
    }

    public void setStartPoints(float[] startPoints) {
        this.startPoints = startPoints;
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

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ColorInfo)) return false;
        ColorInfo other = (ColorInfo) o;
        return type == other.type && Objects.equals(hexCode, other.hexCode)
                && Objects.equals(colorSource, other.colorSource)
                && Arrays.equals(startPoints, other.startPoints) && angle == other.angle
                && offsetX == other.offsetX && offsetY == other.offsetY && radius == other.radius
                && opacity == other.opacity;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, hexCode, colorSource, Arrays.hashCode(startPoints), angle, offsetX, offsetY, radius, opacity);
    }

    @Override
    public String toString() {
        return "ColorInfo(type=" + type + ", hexCode=" + hexCode + ", colorSource=" + colorSource
                + ", startPoints=" + Arrays.toString(startPoints) + ", angle=" + angle + ", offsetX="
                + offsetX + ", offsetY=" + offsetY + ", radius=" + radius + ")";
    }
}
