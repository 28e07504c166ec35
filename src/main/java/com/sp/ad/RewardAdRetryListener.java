/*
 * Action-button listener that hides the reward panel and then plays the rewarded video, but only
 * if the ad reports that it has finished loading.
 */
package com.sp.ad;

import android.view.View;

final class RewardAdRetryListener implements View.OnClickListener {

	final RewardAdView rewardView;
	
	RewardAdRetryListener(RewardAdView rewardView) {
		this.rewardView = rewardView;
	}

	@Override
	public final void onClick(View v) {
		rewardView.hide();
		if (rewardView.rewardAd.isAdLoaded()) {
			rewardView.rewardAd.show();
		}
	}

}
