/*
 * Acts as a ViewPager listener that highlights the current page's marker. Only selection changes
 * matter: onPageSelected fades the previously selected marker's icon to half opacity and shows the
 * new one at full opacity. The current index is kept in selectedPosition, which is -1 before the
 * first selection.
 */
package com.sp.draggablegridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class PageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
	public final ArrayList markers = new ArrayList();
	public final LayoutInflater inflater;
	public int selectedPosition = -1;

	public PageIndicator(Context context, @Nullable AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public PageIndicator(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// Positions past the last marker are ignored. With 3 markers and page 2 selected,
		// selecting 1 sets marker 2 to 0.5 alpha, marker 1 to 1.0 and selectedPosition to 1, while
		// selecting 3 changes nothing.
		if (position <= this.markers.size() - 1) {
			if (this.selectedPosition >= 0) {
				PageIndicatorMarker marker = (PageIndicatorMarker) markers.get(this.selectedPosition);
				if (marker != null) {
					ImageView icon = marker.activeIcon;
					if (icon != null) {
						icon.setAlpha(.5f);
					}
				}
			}
			PageIndicatorMarker marker = (PageIndicatorMarker) markers.get(position);
			if (marker != null) {
				final ImageView icon = marker.activeIcon;
				if (icon != null) {
					icon.setAlpha(1F);
				}
				selectedPosition = position;
			}
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}
}
