package com.android.customization.picker.data.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.MultiParcelCreator;

/**
 * What a launcher reset applies: the widgets to place, where the items sit, whether the search bar
 * shows, the grid's column count and when the config was made.
 */
public class LauncherResetConfig implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(22);

    public final List<WidgetConfig> widgets;
    public final LayoutGravity gravity;
    public final boolean showSearchBar;
    public final int columns;
    public final long createdAt;

    public LauncherResetConfig(List<WidgetConfig> widgets, LayoutGravity gravity, boolean showSearchBar,
            int columns, long createdAt) {
        this.widgets = widgets;
        this.gravity = gravity;
        this.showSearchBar = showSearchBar;
        this.columns = columns;
        this.createdAt = createdAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** In the order MultiParcelCreator 22 reads them back: count-prefixed widgets, gravity's name, flag as int. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(widgets.size());
        for (WidgetConfig widget : widgets) {
            widget.writeToParcel(dest, flags);
        }
        dest.writeString(gravity.name());
        dest.writeInt(showSearchBar ? 1 : 0);
        dest.writeInt(columns);
        dest.writeLong(createdAt);
    }
}
