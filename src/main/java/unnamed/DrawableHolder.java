/*
 * Plain mutable holder for a drawable, a color array and an int flag value, with the flag
 * optionally set by the constructor.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableHolder {
    public Drawable icon;
    public int[] colors;
    public int flags;

    public DrawableHolder(int flags) {
        this.flags = flags;
    }

    public DrawableHolder() {
    }
}
