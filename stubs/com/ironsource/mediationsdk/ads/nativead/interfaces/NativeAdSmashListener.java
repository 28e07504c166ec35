// Stand-in for ironSource / LevelPlay mediation (com.ironsource.sdk:mediationsdk): what a native ad adapter reports to the mediation layer.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface NativeAdSmashListener {
    void onNativeAdLoaded(AdapterNativeAdData adData, AdapterNativeAdViewBinder viewBinder);

    void onNativeAdLoadFailed(IronSourceError error);
}
