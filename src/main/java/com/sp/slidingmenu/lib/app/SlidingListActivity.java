/*
 * Gives a ListActivity the same sliding-menu wiring as the AppCompat variant, with every
 * lifecycle, key and content call routed to a PaletteDispatcher. onCreate builds the helper first
 * and then installs a plain ListView as the content, so the helper's counts field holds that list
 * unless a later setContentView replaces it. onPostCreate attaches the menu after all of this.
 */
package com.sp.slidingmenu.lib.app;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sp.slidingmenu.lib.CustomViewBehind;
import com.sp.slidingmenu.lib.SlidingMenu;

import unnamed.PaletteDispatcher;

public class SlidingListActivity extends ListActivity {

	public PaletteDispatcher slidingHelper;

	@Override
	public final View findViewById(int id) {
		View v = super.findViewById(id);
		if (v != null) return v;
		View menu = (SlidingMenu) slidingHelper.content;
		if (menu != null) {
			View found = menu.findViewById(id);
			if (found != null) return found;
		}
		return null;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingHelper = new PaletteDispatcher(this);
		slidingHelper.inflateMenu();
		ListView listView = new ListView(this);
		// ListActivity finds its list by the android.R.id.list id, so the view built in code must
		// carry it.
		listView.setId(android.R.id.list);
		setContentView(listView);
	}

	public void setBehindContentView(View view) {
		new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		PaletteDispatcher helper = slidingHelper;
		helper.colors = view;
		CustomViewBehind viewBehind = ((SlidingMenu) helper.content).viewBehind;
		View oldContent = viewBehind.content;
		if (oldContent != null) {
			viewBehind.removeView(oldContent);
		}
		viewBehind.content = view;
		viewBehind.addView(view);
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean b = slidingHelper.handleBackKey(keyCode);
		if (b) return b;
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		slidingHelper.attachMenu(savedInstanceState);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		slidingHelper.saveState(outState);
	}

	@Override
	public final void setContentView(int id) {
		// Inflating with a null parent drops the layout root's params; the View overload then
		// applies MATCH_PARENT in both directions.
		setContentView(getLayoutInflater().inflate(id, null));
	}

	@Override
	public void setContentView(View v) {
		setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public final void setContentView(View v, ViewGroup.LayoutParams params) {
		// The helper must already exist here, which onCreate ensures by creating it before its own
		// setContentView call.
		super.setContentView(v, params);
		slidingHelper.counts = v;
	}
}
