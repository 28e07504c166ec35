package unnamed;

import android.app.WallpaperColors;

/**
 * The colours of a wallpaper preview: the wallpaper's colours when known, and the colour shown in
 * its place until the image is drawn. Either may be null.
 */
public final class WallpaperPreviewColors {
    public final WallpaperColors wallpaperColors;
    public final Integer placeholderColor;

    public WallpaperPreviewColors(WallpaperColors wallpaperColors, Integer placeholderColor) {
        this.wallpaperColors = wallpaperColors;
        this.placeholderColor = placeholderColor;
    }

    public WallpaperColors getWallpaperColors() {
        return wallpaperColors;
    }

    public Integer getPlaceholderColor() {
        return placeholderColor;
    }
}
