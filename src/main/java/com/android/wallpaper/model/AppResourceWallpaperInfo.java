package com.android.wallpaper.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.InputStream;

import unnamed.MultiParcelCreator;
import unnamed.RegionSource;

/** A wallpaper shipped as a drawable resource of an app (packageName): a thumbnail and the full image. */
public class AppResourceWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(4);

    public String packageName;
    public int thumbResId;
    public int fullResId;

    public AppResourceWallpaperInfo(String packageName, int thumbResId, int fullResId) {
        this.packageName = packageName;
        this.thumbResId = thumbResId;
        this.fullResId = fullResId;
    }

    /** The base fields only; MultiParcelCreator 4 reads packageName, thumbResId and fullResId after. */
    public AppResourceWallpaperInfo(Parcel in) {
        super(in);
    }

    /** The full image, read from the app's resources; null stream when the app is gone. */
    @Override
    public RegionSource getAsset(Context context) {
        final Context appContext = context.getApplicationContext();
        return new RegionSource() {
            @Override
            public InputStream openInputStream2() {
                try {
                    return appContext.getPackageManager().getResourcesForApplication(packageName)
                            .openRawResource(fullResId);
                } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                    return null;
                }
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(thumbResId);
        dest.writeInt(fullResId);
    }
}
