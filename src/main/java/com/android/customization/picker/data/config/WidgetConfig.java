package com.android.customization.picker.data.config;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

/** One widget a launcher reset places: its provider, page and cell span. */
public class WidgetConfig implements Parcelable {
    public static final Creator<WidgetConfig> CREATOR = new Creator<WidgetConfig>() {
        @Override
        public WidgetConfig createFromParcel(Parcel in) {
            return new WidgetConfig(in);
        }

        @Override
        public WidgetConfig[] newArray(int size) {
            return new WidgetConfig[size];
        }
    };

    public final ComponentName provider;
    public final int screen;
    public final int cellX;
    public final int cellY;
    public final int spanX;
    public final int spanY;

    public WidgetConfig(ComponentName provider, int screen, int cellX, int cellY, int spanX, int spanY) {
        this.provider = provider;
        this.screen = screen;
        this.cellX = cellX;
        this.cellY = cellY;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    protected WidgetConfig(Parcel in) {
        this(ComponentName.readFromParcel(in), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ComponentName.writeToParcel(provider, dest);
        dest.writeInt(screen);
        dest.writeInt(cellX);
        dest.writeInt(cellY);
        dest.writeInt(spanX);
        dest.writeInt(spanY);
    }
}
