package com.android.customization.model.mask;

/** A built-in icon mask: its drawable, scale and offsets (in half widths). */
public class IconMaskOption {
    public int drawableId;
    public float scale = 1.0f;
    public float offsetX;
    public float offsetY;
}
