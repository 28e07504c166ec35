package com.android.customization.model.stroke;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outline drawn around shaped icons, stored as Gson JSON under "theme_icon_stroke": whether
 * there is one, its colour (ARGB), or a colour that follows each icon's own.
 */
public class IconStrokeOption implements Parcelable {
    public boolean strokeShape;
    public boolean autoFitColor;
    public int strokeColor;
    /** True when the picker shows a plain on/off switch instead of the colour grid. */
    public boolean autoFitColorOption;

    public IconStrokeOption() {
    }

    public IconStrokeOption(Parcel in) {
        this.strokeShape = in.readInt() != 0;
        this.autoFitColor = in.readInt() != 0;
        this.strokeColor = in.readInt();
        this.autoFitColorOption = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(strokeShape ? 1 : 0);
        dest.writeInt(autoFitColor ? 1 : 0);
        dest.writeInt(strokeColor);
        dest.writeInt(autoFitColorOption ? 1 : 0);
    }

    public static final Creator<IconStrokeOption> CREATOR = new Creator<IconStrokeOption>() {
        @Override
        public IconStrokeOption createFromParcel(Parcel in) {
            return new IconStrokeOption(in);
        }

        @Override
        public IconStrokeOption[] newArray(int size) {
            return new IconStrokeOption[size];
        }
    };
}
