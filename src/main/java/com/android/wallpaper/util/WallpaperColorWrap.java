package com.android.wallpaper.util;

import android.app.WallpaperColors;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.Objects;

/**
 * The colours of a wallpaper: primary, secondary and tertiary (ARGB), from the platform's
 * WallpaperColors where it has them, else taken from the wallpaper's pixels.
 */
public final class WallpaperColorWrap {

    /** The colours of the home-screen wallpaper and of the lock-screen wallpaper. */
    public static WallpaperColorWrap systemColors;
    public static WallpaperColorWrap lockColors;
    /** The home wallpaper's main and secondary colour, for the colour options. */
    public static int sMainColors;
    public static int sSecondaryColors;

    public final int primary;
    public final int secondary;
    public final int tertiary;
    /** The platform's colours this wrap was made from, or null. */
    public final WallpaperColors wallpaperColors;

    public WallpaperColorWrap(int primary, int secondary, int tertiary, WallpaperColors wallpaperColors) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.wallpaperColors = wallpaperColors;
    }

    public static WallpaperColorWrap fromWallpaperColors(WallpaperColors colors) {
        int primary = colors.getPrimaryColor().toArgb();
        int secondary = colors.getSecondaryColor() != null ? colors.getSecondaryColor().toArgb() : primary;
        int tertiary = colors.getTertiaryColor() != null ? colors.getTertiaryColor().toArgb() : secondary;
        return new WallpaperColorWrap(primary, secondary, tertiary, colors);
    }

    /** The colours of a drawable: the average of its top, middle and bottom thirds, in that order. */
    public static WallpaperColorWrap fromDrawable(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), 24, 24, true);
        } else {
            bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, 24, 24);
            drawable.draw(canvas);
        }
        WallpaperColors platform = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                platform = WallpaperColors.fromBitmap(bitmap);
            } catch (RuntimeException ignored) {
                // Left to the averages below.
            }
        }
        if (platform != null) {
            return fromWallpaperColors(platform);
        }
        return new WallpaperColorWrap(average(bitmap, 0), average(bitmap, 1), average(bitmap, 2), null);
    }

    private static int average(Bitmap bitmap, int third) {
        int h = bitmap.getHeight() / 3;
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = third * h; y < (third + 1) * h; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        return n == 0 ? Color.BLACK : Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WallpaperColorWrap)) {
            return false;
        }
        WallpaperColorWrap other = (WallpaperColorWrap) o;
        return primary == other.primary && secondary == other.secondary && tertiary == other.tertiary;
    }

    @Override
    public int hashCode() {
        return Objects.hash(primary, secondary, tertiary);
    }
}
