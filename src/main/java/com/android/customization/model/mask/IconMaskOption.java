package com.android.customization.model.mask;

import android.os.Parcel;
import android.os.Parcelable;

/** A built-in icon mask: its drawable, scale and offsets (in half widths). */
public class IconMaskOption implements Parcelable {
    public int drawableId;
    public float scale = 1.0f;
    public float offsetX;
    public float offsetY;
    /** The mask's name; "none" is the no-mask choice. */
    public String iconMaskName;

    public IconMaskOption() {
    }

    public IconMaskOption(Parcel in) {
        drawableId = in.readInt();
        scale = in.readFloat();
        offsetX = in.readFloat();
        offsetY = in.readFloat();
        iconMaskName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(drawableId);
        dest.writeFloat(scale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
        dest.writeString(iconMaskName);
    }

    public static final Creator<IconMaskOption> CREATOR = new Creator<IconMaskOption>() {
        @Override
        public IconMaskOption createFromParcel(Parcel in) {
            return new IconMaskOption(in);
        }

        @Override
        public IconMaskOption[] newArray(int size) {
            return new IconMaskOption[size];
        }
    };
}
