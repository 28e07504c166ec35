package com.sp.launcher.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sp.ad.RewardAdView;

/**
 * The reward ad's "<package>_action_fb_reward": the reward is granted, so the store's downloads
 * are unlocked (until a download spends it) and the ad panel goes.
 */
final class RewardReceiver extends BroadcastReceiver {

	private final ThemeOnlineView view;

	RewardReceiver(ThemeOnlineView view) {
		this.view = view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		RewardAdView.unlockTheme(context);
		if (view.adManager != null) {
			view.adManager.hide();
		}
	}
}
