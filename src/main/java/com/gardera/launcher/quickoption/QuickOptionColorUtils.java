/*
 * Chooses the quick-option panel colors. Each getter returns one color resource when blur is off
 * or the blur provider holds no wallpaper bitmap. It returns another resource when blur is on and
 * a bitmap is present.
 */
package com.gardera.launcher.quickoption;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import com.gardera.launcher.blur.BlurWallpaperProvider;
import com.gardera.launcher.config.FeatureFlags;

class QuickOptionColorUtils {
    public static int getPanelColor(Context context) {
        BlurWallpaperProvider provider = BlurWallpaperProvider.getInstance(context);
        // Either condition alone selects the first resource; for example, blur enabled with a null
        // wallpaperBitmap still gives the non-blur color.
        if (!FeatureFlags.ENABLE_BLUR || provider.wallpaperBitmap == null) {
            return ResourcesCompat.getColor(context.getResources(), 2131100633, null);
        } else {
            return ResourcesCompat.getColor(context.getResources(), 2131100634, null);
        }
    }

    public static int getPanelAccentColor(Context context) {
        BlurWallpaperProvider provider = BlurWallpaperProvider.getInstance(context);
        // Same test as getPanelColor, so the panel color and accent color always switch together.
        if (!FeatureFlags.ENABLE_BLUR || provider.wallpaperBitmap == null) {
            return ResourcesCompat.getColor(context.getResources(), 2131100636, null);
        } else {
            return ResourcesCompat.getColor(context.getResources(), 2131100635, null);
        }
    }
}
