/*
 * Marker view for one page of PageIndicator. After inflation it holds its child with id active as
 * activeIcon, which stays null before onFinishInflate or when the layout lacks that child, so
 * callers check it.
 */
package com.sp.draggablegridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.launcher.R;

public class PageIndicatorMarker extends FrameLayout {
	public ImageView activeIcon;

	public PageIndicatorMarker(@NonNull Context context, @Nullable AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public PageIndicatorMarker(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		this.activeIcon = (ImageView) this.findViewById(R.id.active);
	}
}
