package com.android.wallpaper.model;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import unnamed.MultiParcelCreator;
import unnamed.RegionSource;

/** The system's built-in wallpaper (what a reset restores). */
public class DefaultWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(11);

    public DefaultWallpaperInfo() {
    }

    public DefaultWallpaperInfo(Parcel in) {
        super(in);
    }

    /** The built-in wallpaper drawn to a PNG stream; null when the system has none. */
    @Override
    public RegionSource getAsset(Context context) {
        final Context appContext = context.getApplicationContext();
        return new RegionSource() {
            @Override
            public InputStream openInputStream2() {
                Drawable drawable = WallpaperManager.getInstance(appContext).getBuiltInDrawable();
                if (drawable == null) return null;
                int width = Math.max(1, drawable.getIntrinsicWidth());
                int height = Math.max(1, drawable.getIntrinsicHeight());
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(new Canvas(bitmap));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                return new ByteArrayInputStream(out.toByteArray());
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
