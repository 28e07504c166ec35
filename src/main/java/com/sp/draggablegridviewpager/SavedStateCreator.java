/*
 * Rebuilds DraggableGridViewPager.SavedState from a parcel: its constructor consumes the parcel
 * first, then position is read, and this must match the write order.
 */
package com.sp.draggablegridviewpager;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		DraggableGridViewPager.SavedState savedState = new DraggableGridViewPager.SavedState(in);
		savedState.position = in.readInt();

		return savedState;
	}

	@Override
	public final Object[] newArray(int size) {
		return new DraggableGridViewPager.SavedState[size];
	}
}
