package com.iconlib.edit.studio.bean;

import java.util.ArrayList;

/**
 * The logo of an edited icon and its effects: mode (0..6, how the foreground is taken), rotation in
 * degrees, size and offset as fractions of the icon, colours, blur, shadows and stroke.
 */
public final class Logo {
    private int mode;
    private float rotation;
    private float size = 1.0f;
    private Offset offset = new Offset();
    private ArrayList<ColorInfo> colors = new ArrayList<>();
    private Blur blur = new Blur();
    private Shadow shadow = new Shadow();
    private Shadow innerShadow = new Shadow();
    private LongShadow longShadow = new LongShadow();
    private Stroke stroke = new Stroke();

    /** A colour with every value at its default, as the editor makes one. */
    static ColorInfo defaultColor() {
        return new ColorInfo();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public Offset getOffset() {
        return offset;
    }

    public ArrayList<ColorInfo> getColors() {
        return colors;
    }

    public Blur getBlur() {
        return blur;
    }

    public Shadow getShadow() {
        return shadow;
    }

    public Shadow getInnerShadow() {
        return innerShadow;
    }

    public LongShadow getLongShadow() {
        return longShadow;
    }

    public Stroke getStroke() {
        return stroke;
    }

    @Override
    public String toString() {
        return "Logo(mode=" + mode + ", rotation=" + rotation + ", size=" + size + ", offset=" + offset + ", colors="
                + colors + ", blur=" + blur + ", shadow=" + shadow + ", innerShadow=" + innerShadow + ", longShadow="
                + longShadow + ", stroke=" + stroke + ")";
    }
}
