package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ContentUriImageFetcher;
import unnamed.MultiParcelCreator;
import unnamed.RegionSource;

/** A wallpaper whose image is at a URI (a recommended wallpaper of the picker, for example). */
public class NetworkWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(23);

    public final Uri uri;
    private ContentUriImageFetcher source;

    public NetworkWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    public NetworkWallpaperInfo(Parcel in) {
        super(in);
        this.uri = in.readParcelable(Uri.class.getClassLoader());
    }

    /** One image source per wallpaper, made on first use. */
    @Override
    public RegionSource getAsset(Context context) {
        if (source == null) {
            source = new ContentUriImageFetcher(context, uri, 0);
        }
        return source;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }
}
