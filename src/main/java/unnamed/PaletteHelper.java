package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

/** The palette of the home-screen wallpaper, which the clock widgets colour their text by. */
public final class PaletteHelper {
    private static final PaletteHelper INSTANCE = new PaletteHelper();

    private PaletteHelper() {
    }

    public static PaletteHelper getInstance() {
        return INSTANCE;
    }

    /** The wallpaper's palette; null when the wallpaper can't be read as a bitmap. */
    public Palette getWallpaperPalette(Context context) {
        Bitmap bitmap = null;
        try {
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        } catch (RuntimeException e) {
            // No permission to read the wallpaper (or no wallpaper service): no palette.
        }
        return bitmap == null ? null : Palette.from(bitmap).generate();
    }
}
