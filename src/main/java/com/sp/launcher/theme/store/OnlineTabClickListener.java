package com.sp.launcher.theme.store;

import android.view.View;

/** The store's "feed" tab: shows the online page (0). */
final class OnlineTabClickListener implements View.OnClickListener {

	private final ThemeTabActivity activity;

	OnlineTabClickListener(ThemeTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectPage(0);
	}
}
