package com.gardera.launcher.quickoption;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.blur.BlurWallpaperProvider;

/**
 * Shows the part of the blurred wallpaper that lies under the menu, so the menu looks like
 * frosted glass over the home screen. Without a blurred wallpaper nothing is drawn.
 */
public class QuickOptionBlurBackground extends QuickOptionBackground {
    public final LauncherLib launcher;

    public QuickOptionBlurBackground(LauncherLib launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onBoundsChanged() {
        if (view == null || bounds.isEmpty()) return;
        Context context = view.getContext();
        Bitmap wallpaper = BlurWallpaperProvider.getInstance(context).wallpaperBitmap;
        if (wallpaper == null) return;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The blurred bitmap is smaller than the screen: the menu's bounds are scaled to it.
        float sx = wallpaper.getWidth() / (float) Math.max(1, dm.widthPixels);
        float sy = wallpaper.getHeight() / (float) Math.max(1, dm.heightPixels);
        int left = Math.max(0, Math.round(bounds.left * sx));
        int top = Math.max(0, Math.round(bounds.top * sy));
        int w = Math.min(wallpaper.getWidth() - left, Math.max(1, Math.round(bounds.width() * sx)));
        int h = Math.min(wallpaper.getHeight() - top, Math.max(1, Math.round(bounds.height() * sy)));
        if (w <= 0 || h <= 0) return;
        view.setBackground(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(wallpaper, left, top, w, h)));
    }
}
