package com.sp.launcher.theme.store;

import android.view.View;

/** The store's "installed" tab: shows the installed page (1). */
final class InstalledTabClickListener implements View.OnClickListener {

	private final ThemeTabActivity activity;

	InstalledTabClickListener(ThemeTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectPage(1);
	}
}
