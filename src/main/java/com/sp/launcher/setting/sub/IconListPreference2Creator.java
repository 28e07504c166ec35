/*
 * Parcelable creator for IconListPreference2.SavedState: it builds the state from the Parcel and
 * then reads the next string into value, so the writer must write that string at that position.
 */
package com.sp.launcher.setting.sub;

import android.os.Parcel;
import android.os.Parcelable;

public final class IconListPreference2Creator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new IconListPreference2.SavedState[size];
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        IconListPreference2.SavedState savedState = new IconListPreference2.SavedState(p);
        savedState.value = p.readString();
        return savedState;
    }
}
