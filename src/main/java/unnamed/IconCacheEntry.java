package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** The shapes rendered once per clip path, with the scale measured from it. */
public class IconCacheEntry {
    public BitmapDrawable shapeDrawable;
    public BitmapDrawable innerShapeDrawable;
    public float shapeScale = -1.0f;
}
