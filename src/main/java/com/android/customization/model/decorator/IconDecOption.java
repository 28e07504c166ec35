package com.android.customization.model.decorator;

/** An icon decoration: the mark drawn over each icon, its scale and its offsets (in half widths). */
public class IconDecOption {
    public IconMarkBean iconMarkBean;
    public float decScale = 1.0f;
    public float offsetX;
    public float offsetY;
}
