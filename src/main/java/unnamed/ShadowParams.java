package unnamed;

import android.graphics.RectF;

/** How the shadow under an icon is drawn: blur, key-light offset, alphas and the shape's bounds. */
public class ShadowParams {
    public float shadowBlur;
    public float keyShadowDistance;
    public int keyShadowAlpha = 0x3D;
    public int ambientShadowAlpha = 0x1E;
    public float radius;
    public final RectF bounds = new RectF();
}
