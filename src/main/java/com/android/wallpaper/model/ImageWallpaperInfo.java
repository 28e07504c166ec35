package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ContentUriImageFetcher;
import unnamed.MultiParcelCreator;
import unnamed.RegionSource;

/** A wallpaper from an image the user picked (a content URI of the gallery or files). */
public class ImageWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(21);

    public final Uri uri;
    private ContentUriImageFetcher source;

    public ImageWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    public ImageWallpaperInfo(Parcel in) {
        super(in);
        this.uri = in.readParcelable(Uri.class.getClassLoader());
    }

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
