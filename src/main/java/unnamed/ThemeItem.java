package unnamed;

import android.graphics.Bitmap;

/**
 * One app in the theme preview's icon grid (ThemePreviewActivity.themeCache): its label, the icon
 * the theme gives it (null until made) and its own icon, shown until then.
 */
public final class ThemeItem {
    public CharSequence title;
    public Bitmap previewBitmap;
    public Bitmap defaultBitmap;

    public ThemeItem(CharSequence title, Bitmap defaultBitmap) {
        this.title = title;
        this.defaultBitmap = defaultBitmap;
    }
}
