package unnamed;

import android.graphics.drawable.Drawable;

/** One look of a theme's icons: the back drawn behind an app icon, the mask cut from it, the upon drawn over it. */
public final class IconSet {
    public Drawable back;
    public Drawable mask;
    public Drawable upon;
}
