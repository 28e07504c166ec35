package com.sp.launcher.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A page of the theme store's pager (ThemeTabActivity: online, installed). The activity builds the
 * pages in code and drives them: onViewCreated once, onShow when it starts, onHide when it ends,
 * onRefresh when themes were installed or removed.
 */
public abstract class TabView extends FrameLayout {

	/** The package of the theme in use (ToolbarSettings.getCurrentTheme), for the page to mark. */
	protected String currentTheme;

	private boolean shown;

	public TabView(Context context) {
		super(context);
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setCurrentTheme(String packageName) {
		currentTheme = packageName;
	}

	protected void onViewCreated(Bundle arguments) {
	}

	protected void onShow() {
		shown = true;
	}

	protected void onHide() {
		shown = false;
	}

	/** Reloads the page's list. */
	public abstract void onRefresh();
}
