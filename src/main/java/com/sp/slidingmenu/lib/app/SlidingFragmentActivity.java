/*
 * Wraps an AppCompat activity with a sliding menu by passing lifecycle, key and content calls to a
 * PaletteDispatcher made in onCreate. The content view and the behind view are stored on the
 * helper, and onPostCreate then calls attachMenu with the saved state. Subclasses must call
 * super.onCreate before setContentView, because setContentView writes into the helper.
 */
package com.sp.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.slidingmenu.lib.CustomViewBehind;
import com.sp.slidingmenu.lib.SlidingMenu;

import unnamed.PaletteDispatcher;

public class SlidingFragmentActivity extends AppCompatActivity {

	public PaletteDispatcher slidingHelper;

	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T findViewById(int id) {
		View v = super.findViewById(id);
		if (v != null) return (T) v;
		// This is reached only when the activity's own hierarchy lacks the id. The menu held by
		// the helper is searched next, so views set as the behind content can be found too.
		View menu = (SlidingMenu) slidingHelper.content;
		if (menu != null) {
			View found = menu.findViewById(id);
			if (found != null) return (T) found;
		}
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingHelper = new PaletteDispatcher(this);
		slidingHelper.inflateMenu();
	}

	public void setBehindContentView(View view) {
		new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		PaletteDispatcher helper = slidingHelper;
		helper.colors = view;
		CustomViewBehind viewBehind = ((SlidingMenu) helper.content).viewBehind;
		View oldContent = viewBehind.content;
		// Only one behind view is kept: any earlier one is removed before the new one is added.
		if (oldContent != null) {
			viewBehind.removeView(oldContent);
		}
		viewBehind.content = view;
		viewBehind.addView(view);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// A true result means the helper consumed the key, so the default handling is skipped.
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
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		slidingHelper.saveState(outState);
	}

	@Override
	public final void setContentView(int id) {
		setContentView(getLayoutInflater().inflate(id, null));
	}

	@Override
	public void setContentView(View v) {
		setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public final void setContentView(View v, ViewGroup.LayoutParams params) {
		super.setContentView(v, params);
		slidingHelper.counts = v;
	}
}
