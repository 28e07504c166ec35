package com.example.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiParcelCreator;

/** One hot search word of the search screen (HotWord.txt); a tap opens its url. */
public class HotWordInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(13);

    public String word;
    public String url;
    public String iconUrl;
    public String title;
    public String description;
    public String type;
    public String source;
    public String id;
    public String extra;

    @Override
    public int describeContents() {
        return 0;
    }

    /** The nine strings in the order MultiParcelCreator 13 reads them back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeString(url);
        dest.writeString(iconUrl);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(source);
        dest.writeString(id);
        dest.writeString(extra);
    }
}
