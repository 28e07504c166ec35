package unnamed;

import android.graphics.RectF;

/**
 * How an icon's artwork sits in its shape (BitmapUtils.computeNormalization): the scale that makes
 * its visible part fill the icon, the offset of that part's centre from the icon's centre (as
 * fractions of the size), the shape it is meant for, and the visible part's bounds. flags and
 * alphaScale are set by IconRenderer's callers (alphaScale: the artwork's opacity, 1 opaque).
 */
public final class ShapeInfo {
    public float scale;
    public final float offsetX;
    public final float offsetY;
    public final ShapeStyle style;
    public final RectF bounds;
    public int flags;
    public float alphaScale = 1f;

    public ShapeInfo(float scale, float offsetX, float offsetY, ShapeStyle style, RectF bounds) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.style = style;
        this.bounds = bounds;
    }
}
