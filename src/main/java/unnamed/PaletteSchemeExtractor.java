package unnamed;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/** Takes a ColorScheme out of a bitmap with androidx Palette. */
public final class PaletteSchemeExtractor {
    private PaletteSchemeExtractor() {
    }

    /**
     * Primary is the vibrant swatch, else the dominant one; 0 when the bitmap has no usable
     * swatch. The text color is the swatch's body text color (white when there is none).
     */
    public static ColorScheme extractScheme(Bitmap bitmap) {
        Palette palette = Palette.from(bitmap).generate();
        Palette.Swatch swatch = palette.getVibrantSwatch();
        if (swatch == null) {
            swatch = palette.getDominantSwatch();
        }
        if (swatch == null) {
            return new ColorScheme(0, 0xFFFFFFFF);
        }
        return new ColorScheme(swatch.getRgb(), swatch.getBodyTextColor());
    }
}
