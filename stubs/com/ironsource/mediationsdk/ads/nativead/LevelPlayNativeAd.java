// Stand-in for ironSource / LevelPlay mediation (com.ironsource.sdk:mediationsdk): a native ad that never loads; every load reports "no ad" to its listener.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    private LevelPlayNativeAdListener listener;
    private AdapterNativeAdData adData;
    private AdapterNativeAdViewBinder viewBinder;

    public LevelPlayNativeAd(LevelPlayNativeAdListener listener) {
        this.listener = listener;
    }

    public void setListener(LevelPlayNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        onAdLoadFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads in this build"));
    }

    public void destroyAd() {
        adData = null;
        viewBinder = null;
    }

    /** Hands a loaded ad to the listener (never reached here: no ad loads). */
    public void onAdLoaded(AdapterNativeAdData data, AdapterNativeAdViewBinder binder, AdInfo adInfo) {
        adData = data;
        viewBinder = binder;
        if (listener != null) {
            listener.onAdLoaded(this, adInfo);
        }
    }

    public void onAdLoadFailed(IronSourceError error) {
        if (listener != null) {
            listener.onAdLoadFailed(this, error);
        }
    }
}
