/*
 * Records the outcome of an app-open ad load on the owning AdManager. On failure it marks the
 * status and may drop the show-on-load flag; on success it stores the ad and load time and then
 * asks the manager to show it. Each outcome is reported to Analytics.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Objects;

public final class AppOpenAdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdManager mOwner;

    public AppOpenAdLoadListener(AdManager adManager) {
        mOwner = adManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdManager adManager = mOwner;

        // status holds "fail" or "suc".
        adManager.status = "fail";
        // These calls read the error details but discard the results.
        adError.getMessage();
        Objects.toString(adError.getCause());
        adError.getCode();
        Objects.toString(adError.getCause());

        Analytics.analyticsAd(Analytics.context, "daily_req_ad_no_filled");

        // A failed load cancels a pending show-on-load request, but leaves showRequestTime
        // untouched.
        if (adManager.showRequestTime > 0 && adManager.showOnLoad) adManager.showOnLoad = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        AdManager adManager = mOwner;

        adManager.appOpenAd = ad;
        adManager.status = "suc";
        adManager.loadTime = System.currentTimeMillis();

        Analytics.analyticsAd(Analytics.context, "daily_req_ad_filled");
        System.currentTimeMillis();

        // Clears the pending request before showAdIfReady, so the request is not treated as still
        // pending once the ad is shown.
        if (adManager.showRequestTime > 0 && adManager.showOnLoad) {
            adManager.showRequestTime = -1L;
            adManager.showOnLoad = false;
        }
        adManager.showAdIfReady();
    }
}
