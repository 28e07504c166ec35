/*
 * Image view that shows one SwitchItem and toggles it on click; release unregisters the current
 * item and clears it, so the view can be rebound to a new item.
 */
package com.sp.switchwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import unnamed.SwitchItem;

public class SwitchViewImageView extends ImageView implements View.OnClickListener, View.OnLongClickListener {

	public SwitchItem item;

	public SwitchViewImageView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		setOnClickListener(this);
	}

	public SwitchViewImageView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		setOnClickListener(this);
	}

	public final void release() {
		// The null check makes calling release on an unbound view harmless.
		if (item != null) {
			item.unregister();
			item = null;
		}
	}

	@Override
	public final void onClick(View view) {
		if (item != null) item.toggle();
	}

	@Override
	public final boolean onLongClick(View view) {
		return true;
	}
}
