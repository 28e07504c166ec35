/*
 * Handles the result of loading a rewarded interstitial ad for an AdManager. On failure it sets
 * the manager's status to "fail" and records a "daily_req_ad_no_filled" analytics event. On
 * success it stores the ad on the manager, attaches the manager's full-screen callback and then
 * calls onAdReady.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Objects;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final AdManager owner;

    public RewardedInterstitialLoadCallback(AdManager adManager) {
        this.owner = adManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager adManager = this.owner;
        super.onAdFailedToLoad(loadAdError);
        adManager.status = "fail";
        loadAdError.getMessage();
        Objects.toString(loadAdError.getCause());
        loadAdError.getCode();
        adManager.toString();
        int logLevel = AdDebug.level;
        Analytics.analyticsAd(Analytics.context, "daily_req_ad_no_filled");
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        AdManager adManager = this.owner;
        super.onAdLoaded(rewardedInterstitialAd);
        // The loaded ad is stored before the callback is attached, because the next line reads it
        // back from the manager.
        adManager.rewardInterstitialAd = rewardedInterstitialAd;
        // The owner's full-screen callback is attached before onAdReady runs.
        adManager.rewardInterstitialAd.setFullScreenContentCallback(adManager.fullScreenCallback);
        adManager.onAdReady();
    }
}
