/*
 * Receives the result of an interstitial ad load for an AdManager. On failure it sets the
 * manager's status to "fail" and records an analytics event; on success it stores the ad on the
 * manager, attaches the manager's full-screen callback and then notifies the manager that the ad
 * is ready.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager host;

    public InterstitialLoadCallback(final AdManager host) {
        this.host = host;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdManager baseAdSlot = this.host;
        baseAdSlot.status = "fail";
        final String domain = loadAdError.getDomain();
        final String message = loadAdError.getMessage();
        Objects.toString(loadAdError.getCause());
        final int code = loadAdError.getCode();
        baseAdSlot.toString();
        int adRequestCode = AdDebug.level;
        // The same event is recorded on every failure, whatever the error code.
        Analytics.analyticsAd(Analytics.context, "daily_req_ad_no_filled");
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        AdManager adManager = this.host;
        adManager.interstitialAd = interstitialAd;
        // The full-screen callback is attached before onAdReady, so the ad already carries it when
        // the manager is notified.
        interstitialAd.setFullScreenContentCallback(adManager.fullScreenCallback);
        adManager.onAdReady();
    }
}
