// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): an interstitial load's answer.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
