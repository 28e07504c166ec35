package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.LinkedList;

/**
 * One Google Mobile Ads slot of the given type ("interstitial", "app_open",
 * "reward_interstitial"): loads it through the SDK and keeps what the load callbacks hand back.
 * The SDK here is a stand-in that never fills a slot, so every load ends in "fail".
 */
public final class AdManager extends BaseAdSlot {
    /** True while an interstitial is on screen (set and cleared by FullScreenAdCallback). */
    public static boolean isInterstitialShowing;

    /** Told when the shown ad is dismissed; hides BaseAdSlot's callback for this slot. */
    public AdDismissListener callback;
    public final FullScreenAdCallback fullScreenCallback = new FullScreenAdCallback(this, 1);

    public InterstitialAd interstitialAd;
    public AppOpenAd appOpenAd;
    public RewardedInterstitialAd rewardInterstitialAd;
    public Object rewardedAd;
    public final LinkedList<NativeAd> nativeAds = new LinkedList<>();

    public String showState = "none";
    public String rewardShowState = "none";
    /** When the held ad was loaded, -1 when none is held. */
    public long loadTime = -1;
    /** When a show was asked for before the ad had loaded, -1 when none is pending. */
    public long showRequestTime = -1;
    public boolean showOnLoad;

    private final Context context;

    public AdManager(Context context, String type, String adUnitId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.source = "admob";
        this.type = type;
        this.adUnitId = adUnitId;
        AdHelper.getInstance(this.context);
    }

    /** Asks the SDK for an ad of this slot's type; the load callbacks report back here. */
    public void loadAd() {
        load(context);
    }

    @Override
    public void load(Context ctx) {
        if (TextUtils.isEmpty(adUnitId) || TextUtils.equals(status, "loading")) return;
        status = "loading";
        requestTime = System.currentTimeMillis();
        AdRequest request = new AdRequest.Builder().build();
        if (TextUtils.equals(type, "app_open")) {
            AppOpenAd.load(ctx, adUnitId, request, new AppOpenAdLoadListener(this));
        } else if (TextUtils.equals(type, "reward_interstitial")) {
            RewardedInterstitialAd.load(ctx, adUnitId, request, new RewardedInterstitialLoadCallback(this));
        } else {
            InterstitialAd.load(ctx, adUnitId, request, new InterstitialLoadCallback(this));
        }
    }

    /** A load callback stored an ad: the slot is filled. */
    public void onAdReady() {
        onFilled();
    }

    /** Marks a held ad as waiting to be shown; with no ad held nothing changes. */
    public void showAdIfReady() {
        if (checkReady()) showState = "ready";
    }

    /** A native ad arrived (NativeAdListener stores it right after). */
    public void onNewAd() {
        onFilled();
    }

    @Override
    public Object getAd() {
        if (interstitialAd != null) return interstitialAd;
        if (appOpenAd != null) return appOpenAd;
        if (rewardInterstitialAd != null) return rewardInterstitialAd;
        return nativeAds.peekFirst();
    }

    @Override
    public boolean checkReady() {
        return getAd() != null && !isExpired();
    }
}
