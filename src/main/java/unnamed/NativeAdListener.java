/*
 * For each loaded native ad, calls the AdManager's onNewAd first and then pushes the ad onto the
 * front of its nativeAds collection.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager adManager;

    public NativeAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        this.adManager.onNewAd();
        this.adManager.nativeAds.addFirst(nativeAd);
    }
}
