/*
 * TextView for tabs that offers each key press and release to KeyNavigationHelper first. Only when
 * the helper returns false does the event reach TextView's own handling, so a handled key never
 * triggers the default behaviour.
 */
package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

public class AccessibleTabView extends TextView {
	public AccessibleTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public AccessibleTabView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		return KeyNavigationHelper.handleKeyEvent(this, keyCode, event) || super.onKeyDown(keyCode, event);
	}
	@Override
	public final boolean onKeyUp(final int keyCode, final KeyEvent event) {
		return KeyNavigationHelper.handleKeyEvent(this, keyCode, event) || super.onKeyUp(keyCode, event);
	}
}
