/*
 * Test screen for the draggable grid pager. onCreate inflates a view binding and installs it
 * through the base activity's setContentView, then sets the action bar title and wires two
 * buttons. It then starts loading work on the IO dispatcher inside the activity's lifecycle scope,
 * which cancels that work when the activity is destroyed.
 */
package com.sp.draggablegridviewpager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import com.sp.launcher.BaseCompatActivity;
import com.sp.launcher.R;

import java.util.ArrayList;

import unnamed.CoroutineBody;
import unnamed.ButtonClickListener;
import unnamed.CollectionUtil;
import unnamed.DragGridAdapter;
import unnamed.DraggableGridViewPagerTestBinding;
import unnamed.MiscHelpers;

public final class DraggableGridViewPagerTestActivity extends BaseCompatActivity {
	public static final int defaultIndex = 0;
	public DraggableGridViewPagerTestBinding binding;
	public final String logTag = "DraggableGridViewPager";
	public ArrayList pageList = new ArrayList();
	public ArrayList selectedItems = new ArrayList();
	public Drawable placeholderDrawable;
	public ArrayList items;
	public DraggableGridViewPager gridViewPager;
	public DragGridAdapter model;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DraggableGridViewPagerTestBinding inflate = DraggableGridViewPagerTestBinding.inflate(this.getLayoutInflater());
		this.binding = inflate;
		this.setContentView(inflate.getRoot());
		// The support action bar exists only after setContentView, because the base class calls
		// setSupportActionBar there, so this lookup must come after it; with no bar, the title is
		// simply not set.
		ActionBar supportActionBar = this.getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setTitle(R.string.sort_style_custom);
		}

		DraggableGridViewPagerTestBinding currentBinding = this.binding;
		if (currentBinding == null) {
			MiscHelpers.throwUninitialized("binding");
			throw null;
		} else {
			// Both buttons share the ButtonClickListener class and are told apart only by the
			// index passed with this activity, 0 here and 1 for the secondary button.
			currentBinding.primaryButton.setOnClickListener(new ButtonClickListener(this, 0));
			currentBinding = this.binding;
			if (currentBinding == null) {
				MiscHelpers.throwUninitialized("binding");
				throw null;
			} else {
				currentBinding.secondaryButton.setOnClickListener(new ButtonClickListener(this, 1));

				LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
				CoroutineDispatcher contextElement = Dispatchers.getIO();
				CollectionUtil.launch(lifecycleScope, contextElement, new CoroutineBody(this, null, 2), 2);
			}
		}
	}
}
