package com.android.wallpaper.model;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.InputStream;
import java.util.List;

import unnamed.MultiParcelCreator;
import unnamed.RegionSource;

/**
 * The wallpaper now set (home or lock screen, by wallpaperManagerFlag), with its attribution lines
 * and the "explore" action (actionUrl, label and icon) of the collection it came from.
 */
public class CurrentWallpaperInfoVN extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(10);

    public List<String> attributions;
    /** WallpaperManager.FLAG_SYSTEM or FLAG_LOCK. */
    public int wallpaperManagerFlag;
    public String actionUrl;
    public String collectionId;
    public int actionLabelRes;
    public int actionIconRes;

    public CurrentWallpaperInfoVN(List<String> attributions, int wallpaperManagerFlag) {
        this.attributions = attributions;
        this.wallpaperManagerFlag = wallpaperManagerFlag;
    }

    /** The base fields only; MultiParcelCreator 10 reads the rest after. */
    public CurrentWallpaperInfoVN(Parcel in) {
        super(in);
    }

    /** The set wallpaper's file; null stream when there is none (a live or built-in wallpaper). */
    @Override
    public RegionSource getAsset(Context context) {
        final Context appContext = context.getApplicationContext();
        return new RegionSource() {
            @Override
            public InputStream openInputStream2() {
                try {
                    ParcelFileDescriptor file = WallpaperManager.getInstance(appContext)
                            .getWallpaperFile(wallpaperManagerFlag);
                    return file == null ? null : new ParcelFileDescriptor.AutoCloseInputStream(file);
                } catch (RuntimeException e) {
                    return null;
                }
            }
        };
    }

    /** In the order MultiParcelCreator 10 reads them back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(attributions);
        dest.writeInt(wallpaperManagerFlag);
        dest.writeString(actionUrl);
        dest.writeString(collectionId);
        dest.writeInt(actionLabelRes);
        dest.writeInt(actionIconRes);
    }
}
