package com.android.wallpaper.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.RegionSource;

/**
 * A wallpaper the picker can preview and set: it hands out the source of its full-size image
 * (getAsset) and travels between screens as a Parcelable.
 */
public abstract class WallpaperInfo implements Parcelable {
    public WallpaperInfo() {
    }

    /** The base keeps no state of its own in a parcel. */
    public WallpaperInfo(Parcel in) {
    }

    /** The source of the wallpaper's full-size image. */
    public abstract RegionSource getAsset(Context context);

    @Override
    public int describeContents() {
        return 0;
    }
}
