/*
 * Parcelable creator for IconListPreference.SavedState: it builds the state from the Parcel and
 * then reads the next string into value, so the writer must write that string at that position.
 */
package com.sp.launcher.setting.sub;

import android.os.Parcel;
import android.os.Parcelable;

public final class IconListPreferenceCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new IconListPreference.SavedState[size];
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        IconListPreference.SavedState savedState = new IconListPreference.SavedState(p);
        savedState.value = p.readString();
        return savedState;
    }
}
