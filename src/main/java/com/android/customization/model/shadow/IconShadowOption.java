package com.android.customization.model.shadow;

import android.os.Parcel;
import android.os.Parcelable;

/** The shadow drawn under icons: on or off, its colour, blur radius and offset. */
public class IconShadowOption implements Parcelable {
    public boolean enabled;
    public int shadowColor;
    public float radius;
    public float offsetX;
    public float offsetY;

    public IconShadowOption() {
    }

    public IconShadowOption(Parcel in) {
        enabled = in.readInt() != 0;
        shadowColor = in.readInt();
        radius = in.readFloat();
        offsetX = in.readFloat();
        offsetY = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(shadowColor);
        dest.writeFloat(radius);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }

    public static final Creator<IconShadowOption> CREATOR = new Creator<IconShadowOption>() {
        @Override
        public IconShadowOption createFromParcel(Parcel in) {
            return new IconShadowOption(in);
        }

        @Override
        public IconShadowOption[] newArray(int size) {
            return new IconShadowOption[size];
        }
    };
}
