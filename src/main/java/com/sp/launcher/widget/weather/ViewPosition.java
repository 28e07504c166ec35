/*
 * Holds an element's placement as x and y offsets plus a width and height; width and height
 * default to 1.0 while x and y default to 0, and all setters accept any float.
 */
package com.sp.launcher.widget.weather;

import androidx.annotation.Keep;

@Keep
public final class ViewPosition {
    private float x;
    private float y;
    private float width = 1.0f;
    private float height = 1.0f;

    public final float getHeight() {
        return height;
    }

    public final float getWidth() {
        return width;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final void setHeight(float f) {
        height = f;
    }

    public final void setWidth(float f) {
        width = f;
    }

    public final void setX(float f) {
        x = f;
    }

    public final void setY(float f) {
        y = f;
    }
}
