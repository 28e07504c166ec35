/*
 * Lays out theme store tab items side by side, each with a fixed width from tab_main_max_width and
 * wrapped height, and marks one of them selected.
 */
package com.sp.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sp.launcher.R;

public class ThemeTab extends LinearLayout {
	
	private Context context;

	public ThemeTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(HORIZONTAL);
	}

	public ThemeTab(Context context) {
		super(context);
		this.context = context;
		setOrientation(HORIZONTAL);
	}


	/**
	 * Compares tabId with the child index, so it selects the tab added with that id only when tabs
	 * are added with ids 0, 1, 2 in order, as ThemeTabActivity does; every other child is
	 * deselected.
	 */
	public final void selectTab(int tabId) {
		for (int i = 0; i < getChildCount(); i++) {
			View tab = getChildAt(i);
			if (i == tabId) {
				tab.setSelected(true);
			} else {
				tab.setSelected(false);
			}
		}
	}
	
	public final void addTab(int id, String title, OnClickListener listener) {
		ThemeTabItem tabItem = new ThemeTabItem(context, id, title);
		tabItem.setOnClickListener(listener);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.tab_main_max_width),
                LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(tabItem, lp);
	}

}
