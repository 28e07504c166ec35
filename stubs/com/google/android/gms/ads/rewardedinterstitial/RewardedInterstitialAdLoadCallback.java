// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): a rewarded interstitial load's answer.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
