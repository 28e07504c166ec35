package com.sp.launcher.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * ThemeTabActivity's receiver: a package added or removed, a theme downloaded or removed
 * (ThemeOnlineView.uninstalledThemeAction) or another theme applied (ThemeInstalledView
 * .refreshAction). While the store is on screen both pages reload at once; otherwise they reload
 * when it starts again (pendingRefresh).
 */
final class PackageChangeReceiver extends BroadcastReceiver {

	private final ThemeTabActivity activity;

	PackageChangeReceiver(ThemeTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.onlineView == null || activity.installedView == null) {
			return;
		}
		if (activity.isFinishing() || !activity.getWindow().getDecorView().isShown()) {
			activity.pendingRefresh = true;
			return;
		}
		activity.installedView.onRefresh();
		activity.onlineView.onRefresh();
	}
}
