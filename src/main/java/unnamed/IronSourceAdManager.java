/*
 * Handles IronSource LevelPlay interstitial and rewarded-video callbacks through one lazily
 * created instance. showInterstitialIfReady shows an interstitial only when the static
 * interstitialEnabled switch is on, an ad is ready and the placement is not capped. When an
 * interstitial closes, onAdClosed loads the next one unless one is already ready, so a later call
 * can show it. The remaining callbacks do no work.
 */
package unnamed;

import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSourceAdManager implements LevelPlayInterstitialListener, LevelPlayRewardedVideoListener {
    public static IronSourceAdManager instance = null;

    /**
     * Starts false, so showInterstitialIfReady returns at once until this is set.
     */
    public static boolean interstitialEnabled = false;

    public static IronSourceAdManager getInstance() {
        if (instance == null)
            instance = new IronSourceAdManager();
        return instance;
    }

    public static void showInterstitialIfReady() {
        if (!interstitialEnabled)
            return;
        String TAG = null;
        IronSource.isInterstitialPlacementCapped(TAG);
        if (IronSource.isInterstitialReady() && !IronSource.isInterstitialPlacementCapped(TAG)) {
            // The placement name is null, so TextUtils.isEmpty is true and the call without a
            // placement name is the one used.
            if (TextUtils.isEmpty(((CharSequence)TAG))) {
                IronSource.showInterstitial();
            } else {
                IronSource.showInterstitial(TAG);
            }
        }
    }

    public void onAdAvailable(AdInfo info) {}

    public void onAdClicked(Placement placement, AdInfo info) {}

    public void onAdClicked(AdInfo info) {}

    public void onAdClosed(AdInfo info) {
        info.getAdUnit();
        // Only a closed interstitial causes a reload, and only when none is ready; closes from
        // other ad units are ignored.
        if (TextUtils.equals(
                info.getAdUnit(), IronSource.AD_UNIT.INTERSTITIAL.toString())) {
            IronSource.isInterstitialReady();
            if (!IronSource.isInterstitialReady())
                IronSource.loadInterstitial();
        }
    }

    public void onAdLoadFailed(IronSourceError err) {
        String errorMessage = err.getErrorMessage();
    }

    public void onAdOpened(AdInfo info) {}

    public void onAdReady(AdInfo info) {}

    public void onAdRewarded(Placement placement, AdInfo info) {}

    public void onAdShowFailed(IronSourceError error, AdInfo info) {}

    public void onAdShowSucceeded(AdInfo info) {}

    public void onAdUnavailable() {}
}
