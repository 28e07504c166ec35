package unnamed;

import android.graphics.Bitmap;

/** An entry of the icon cache: the title and icon of one component. */
public class CacheEntry {
    public Bitmap icon;
    public Bitmap bitmap;
    public CharSequence title = "";
    public CharSequence contentDescription = "";
    public boolean isLowResIcon;
}
