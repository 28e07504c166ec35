package com.android.customization.model.shape;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One icon shape of the shape picker: its label, the drawable that previews it, and the key the
 * launcher stores ("none" for the default round icon).
 */
public class IconShapeOption implements Parcelable {
    public String title;
    public int drawableId;
    public String shapeString;
    /** Prime shapes are applied only for premium users. */
    public boolean prime;

    public IconShapeOption(String title, int drawableId, String shapeString) {
        this.title = title;
        this.drawableId = drawableId;
        this.shapeString = shapeString;
    }

    public IconShapeOption(Parcel in) {
        this.title = in.readString();
        this.drawableId = in.readInt();
        this.shapeString = in.readString();
        this.prime = in.readInt() != 0;
    }

    public boolean isPrimeOption() {
        return prime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(drawableId);
        dest.writeString(shapeString);
        dest.writeInt(prime ? 1 : 0);
    }

    public static final Creator<IconShapeOption> CREATOR = new Creator<IconShapeOption>() {
        @Override
        public IconShapeOption createFromParcel(Parcel in) {
            return new IconShapeOption(in);
        }

        @Override
        public IconShapeOption[] newArray(int size) {
            return new IconShapeOption[size];
        }
    };
}
