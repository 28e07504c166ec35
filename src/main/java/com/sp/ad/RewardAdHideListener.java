/*
 * Click listener that hides the given RewardAdView's panel; RewardAdView sets it on the panel
 * itself, so a tap on the panel dismisses it.
 */
package com.sp.ad;

import android.view.View;

final class RewardAdHideListener implements View.OnClickListener {

	final RewardAdView rewardView;
	
	RewardAdHideListener(RewardAdView rewardView) {
		this.rewardView = rewardView;
	}
	
	@Override
	public final void onClick(View v) {
		rewardView.hide();
	}

}
