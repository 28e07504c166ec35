package com.sp.launcher.theme.store;

import android.content.DialogInterface;

import com.sp.ad.RewardAdView;
import com.sp.launcher.dialog.DialogBuilder;

/**
 * "Download now" of the online tab's confirm dialog: starts the theme's download, closes the
 * dialog, and, where the reward ad gates downloads, spends the reward.
 */
final class DownloadClickListener implements DialogInterface.OnClickListener {

	private final ThemeOnlineView view;
	private final String apk;
	private final String installDir;
	private final DialogBuilder dialog;

	DownloadClickListener(ThemeOnlineView view, String apk, String installDir, DialogBuilder dialog) {
		this.view = view;
		this.apk = apk;
		this.installDir = installDir;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		view.downloadTheme(apk, installDir);
		dialog.dismiss();
		if (view.adManager != null) {
			RewardAdView.lockTheme(view.getContext());
		}
	}
}
