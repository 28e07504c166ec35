/*
 * Reacts to full-screen ad events from the Google Mobile Ads SDK on behalf of an AdManager, with
 * the mode choosing the ad kind. Mode 0 only forwards dismissal to the owner's listener. Mode 1
 * covers the owner's interstitial, app-open and reward-interstitial ads, and mode 2 covers its
 * rewarded ad. When an ad shows, these modes clear the owner's ad reference, reset its show state
 * and load time, and add to the daily show count. On dismissal they notify and drop the listener
 * and may post a DeferredTask two seconds later.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final int mode;
    public final AdManager owner;


    public FullScreenAdCallback(AdManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                super.onAdDismissedFullScreenContent();
                AdDismissListener callback = owner.callback;
                // Mode 0 leaves the listener attached, so it can fire again on later dismissals.
                if (callback != null) {
                    callback.onAdDismissed();
                }
                break;
            case 1:
                super.onAdDismissedFullScreenContent();
                Objects.toString(owner.callback);
                AdDismissListener callback1 = owner.callback;
                if (callback1 != null) {
                    callback1.onAdDismissed();
                }

                // The flag is static and so shared by every AdManager; it is set when an
                // interstitial shows and cleared here.
                if (TextUtils.equals("interstitial", owner.type)) {
                    AdManager.isInterstitialShowing = false;
                }
                // Dropped after notifying, so a listener fires at most once per dismissal.
                owner.callback = null;
                if (TextUtils.equals(owner.type, "app_open") || TextUtils.equals(owner.type, "reward_interstitial")) {
                    AdHelper.getInstance(AdHelper.appContext).getClass();
                    // Only app-open and reward-interstitial ads schedule this follow-up. It runs
                    // 2000 ms later on the helper's handler, with this callback and mode 3.
                    AdHelper.handler.postDelayed(new DeferredTask(this, 3), 2000L);
                }
                break;
            default:
                super.onAdDismissedFullScreenContent();
                Objects.toString(owner.callback);
                AdDismissListener callback2 = owner.callback;
                if (callback2 != null) {
                    callback2.onAdDismissed();
                }
                owner.callback = null;
                AdHelper.getInstance(AdHelper.appContext).getClass();
                // Every dismissal in this branch, which covers mode 2, schedules the mode 4
                // follow-up after 2000 ms.
                AdHelper.handler.postDelayed(new DeferredTask(this, 4), 2000L);
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.mode) {
            case 1:
                super.onAdFailedToShowFullScreenContent(error);
                Objects.toString(error);
                int constant = AdDebug.level;
                // A failed show only resets the show state; the loaded ad references and load time
                // are kept.
                owner.showState = "none";
                break;
            case 2:
                super.onAdFailedToShowFullScreenContent(error);
                Objects.toString(error);
                int constant2 = AdDebug.level;
                // Only the rewarded ad's own state field is reset; rewardedAd and loadTime are
                // kept.
                owner.rewardShowState = "none";
                break;
            default:
                super.onAdFailedToShowFullScreenContent(error);
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 1:
                super.onAdShowedFullScreenContent();
                int constant1 = AdDebug.level;
                if (owner.interstitialAd != null) {
                    owner.interstitialAd = null;
                }
                if (owner.appOpenAd != null) {
                    owner.appOpenAd = null;
                }
                owner.rewardInterstitialAd = null;
                if (TextUtils.equals("interstitial", owner.type)) {
                    AdManager.isInterstitialShowing = true;
                }
                owner.showState = "none";
                owner.loadTime = -1;
                // Both show branches count each shown ad under "daily_show_ad".
                AdHelper.incrementDailyCount(AdHelper.appContext, "daily_show_ad");
                break;
            case 2:
                super.onAdShowedFullScreenContent();
                int constant = AdDebug.level;
                owner.rewardedAd = null;
                owner.rewardShowState = "none";
                owner.loadTime = -1;
                AdHelper.incrementDailyCount(AdHelper.appContext, "daily_show_ad");
                break;
            default:
                super.onAdShowedFullScreenContent();
                break;
        }
    }
}
