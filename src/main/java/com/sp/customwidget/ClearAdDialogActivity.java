/*
 * Shows a dialog-styled activity that carries either the clean-up result, as a circle and a
 * message, or an ad-only popup. The ad comes from the first channel in an underscore-separated
 * order that places one. onCreate reads the mode flags and place from the intent, inflates the
 * matching layout, finds the containers and registers a receiver. onAttachedToWindow then walks
 * the channel order (mobvista, the admob/fb slot, our/bat offers, yeah), stops at the first
 * channel that fills adContainer, logs the show, rearranges the close button and animates the
 * dialog in, or closes the dialog when a popup found nothing. Fields such as adShown, currentAd
 * and the interstitial references carry that result to the posted runnables, the listeners and
 * onDestroy, which releases what was shown.
 */
package com.sp.customwidget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.charging.model.MobiOfferService;
import com.charging.model.Offer;
import com.charging.model.YeahAdManager;
import com.charging.views.FacebookAdRecommendView;
import com.cloudtech.ads.core.CTAdvanceNative;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lib.ch.ChargingVersionService;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.sp.ad.ActivityAd;
import com.sp.ad.AdClickCallback;
import com.sp.ad.AdEvent;
import com.sp.ad.AdStatistics;
import com.sp.ad.FacebookAdListener;
import com.sp.ad.FacebookAdManager;
import com.sp.ad.NativeAdManager;
import com.sp.common.EventTracker;
import unnamed.Analytics;
import unnamed.BaseAdSlot;
import unnamed.PrefsHelper;
import com.sp.launcher.IntentUtils;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherApplication;
import com.sp.launcher.R;
import com.sp.launcher.util.AppUtils;
import com.util.crash.CrashReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class ClearAdDialogActivity extends Activity{

    private static int sLaunchCount = 0;
    /**
     * Found in onCreate and closes at once until an ad is placed. After that, onAttachedToWindow
     * moves it into the ad area or the dialog container and swaps in a listener that also logs the
     * place.
     */
    private View closeButton;
    private ClearAdCircle clearAdCircle;
    /**
     * Angle passed to the circle when the window attaches. onCreate always overwrites this 270
     * with the "sweepAngle" extra, or with 180 when that extra is absent.
     */
    private float sweepAngle = 270.0f;
    private final Object lock = new Object();

    private RelativeLayout rootLayout;
    private ViewGroup dialogContainer;
    /**
     * Set only when the fb slot yields an interstitial. A non-null value here, or in
     * adMobInterstitial, hides the close button.
     */
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    /**
     * The native manager singleton. It is assigned whenever the mobvista channel is tried, even
     * when no campaign is found, so onDestroy can detach this activity from it and clear its
     * place.
     */
    private ActivityAd mobvistaAd;
    /**
     * The slot whose ad the admob/fb branch placed. Its type decides the early finish for
     * interstitials and whether onDestroy destroys it. It stays null for mobvista, yeah and offer
     * ads.
     */
    private BaseAdSlot currentAd;
    /**
     * True once any channel placed an ad. It decides the close-button layout, the saved show
     * times, the yeah callback, and whether onDestroy clears that callback.
     */
    private boolean adShown;
    /**
     * Package-visible so the posted runnables can add views to it after onAttachedToWindow has
     * returned.
     */
    ViewGroup adContainer;
    private InterstitialAd adMobInterstitial;
    /**
     * Package-visible because BannerAdRunnable reads it 100 ms after it is set.
     */
    AdView adMobBanner;

    /**
     * Created in onCreate before registration; non-null is taken by onDestroy as the sign to
     * unregister.
     */
    private CloseDialogReceiver closeDialogReceiver = null;
    /**
     * Both flags come from the intent extras. onlyAdMode wins over chargingAdMode when the layout
     * and the default place are chosen. Either flag makes a failed ad search close the dialog.
     */
    boolean chargingAdMode;
    boolean onlyAdMode;
    /**
     * Set in onCreate; onDestroy turns it into the stay time it logs.
     */
    long startTime;
    /**
     * Slot and statistics place, taken from the intent or defaulted in onCreate by mode.
     */
    String adPlace;

    /**
     * Runs PreloadTask on the shared thread pool rather than the default serial executor, so it
     * can overlap other tasks. The call returns at once.
     */
    public static void preloadAds() {
        PreloadTask task = new PreloadTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reuses the caller's intent, so extras such as "message", "sweepAngle" or the mode flags go
     * along with it, while the place is forced to boost. No task flag is added here, so a caller
     * with a non-Activity context must set FLAG_ACTIVITY_NEW_TASK on the intent itself.
     */
    public static void startWithIntent(Context c, Intent intent) {
        intent.setClass(c, ClearAdDialogActivity.class);
        intent.putExtra("extra_ad_place", "boost");
        c.startActivity(intent);
    }

    /**
     * Opens the ad-only popup for the given place. The new-task flag lets any Context, such as a
     * service or the application, start it.
     */
    public static void startForPlace(Context c, String adPlace) {
        Intent intent = new Intent();
        intent.setClass(c, ClearAdDialogActivity.class);
        intent.putExtra(EXTRA_ONLY_AD, true);
        intent.putExtra(EXTRA_AD_PLACE, adPlace);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    /**
     * All ad selection happens here, once the window exists, and relies on the views found in
     * onCreate. The method ends by calling super, except on the early-finish path for popups that
     * found no ad.
     */
    @Override
    public void onAttachedToWindow() {
        // The circle gets the angle read from the intent. It is null in layouts that have no
        // circle.
        if (clearAdCircle != null) {
            clearAdCircle.setCurrentSweepAngle(sweepAngle);
        }

        // The boolean is true only in portrait. In landscape no channel is tried, adShown stays
        // false, and the dialog takes the no-ad path below.
        boolean orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        String channel = "no";

        if (!AppUtils.isAdDisabled(getApplicationContext()) && orientation) {
            String adCtr = "";
            // Both popup modes read the popup order string; the clean-up dialog reads the boost
            // order instead.
            if (onlyAdMode || chargingAdMode) {
                adCtr = ChargingVersionService.getPopupAdCtr(getApplicationContext());
                // Any order without an underscore is replaced by the default chain, which includes
                // an empty order or a single name such as "admob". The name "mopub" in that chain
                // has no case in the switch below, so it is passed over.
                if (!adCtr.contains("_")) {
                    adCtr = "admob_mopub_mobvista_yeah_our_bat";
                }
            } else {
                adCtr = ChargingVersionService.getBoostAdCtr(getApplicationContext());
                if (!adCtr.contains("_")) {
                    adCtr = "admob_mopub_mobvista_yeah_our_bat";
                }
            }
            Analytics adManager = Analytics.getInstance(getApplicationContext());
            // When the manager reports ads off, no channel is tried and the place is logged as
            // disabled instead.
            boolean showAd  = adManager.isAdEnabled();
            if (showAd) {
                // Example: "fb_our" splits into ["fb", "our"]. The slot is tried first, and the
                // offer is tried only if the slot placed nothing.
                String[] adChannels = adCtr.split("_");
                // The label lets a channel that placed an ad leave the for loop. A plain break
                // only leaves the switch and moves on to the next name.
                loop:
                for (String adChannel : adChannels) {
                    switch (adChannel) {
                        case "mobvista":
                            Context ctx = getApplicationContext();
                            NativeAdManager mobvistaManager = NativeAdManager.getInstance(ctx);
                            // A campaign and a handler must both exist before a card is built.
                            // Without either one the case ends and the next channel is tried.
                            Campaign campaign = mobvistaManager.getNextCampaign(ctx);
                            MvNativeHandler handler = mobvistaManager.getNativeHandler();
                            mobvistaAd = mobvistaManager;
                            if (campaign != null && handler != null) {
                                com.sp.ad.FacebookAdRecommendView container = (com.sp.ad.FacebookAdRecommendView) LayoutInflater.from(ctx).inflate(
                                R.layout.mobvista_ad_root_view, adContainer, false);
                                container.bindCampaign(campaign);
                                View contentView = container.getContentView();
                                // The content view's params are cast to margin params and their
                                // left margin is zeroed, so the card's content starts at the
                                // container's edge.
                                if (contentView != null) {
                                    ((ViewGroup.MarginLayoutParams) contentView.getLayoutParams()).leftMargin = 0;
                                }
                                // The card fills the container, with vertical margins set by
                                // setMargins(0, 10).
                                container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                container.setMargins(0, 10);
                                adContainer.addView(container);

                                // The card layout carries its own view with the close id, searched
                                // inside the card only. It is hidden, so the dialog's button,
                                // moved in later, is the only close control.
                                View closeView = container.findViewById(R.id.btn_close);
                                if (closeView != null) {
                                    closeView.setVisibility(View.GONE);
                                }
                                // The handler receives the card for this campaign before the click
                                // listener is set on the card.
                                handler.registerView(container, campaign);
                                container.setAdClickListener(new MobvistaAdListener(this));
                                // Analytics
                                if (!onlyAdMode && !chargingAdMode) {
                                    PrefsHelper.logEvent(getApplicationContext(), "ad_boost_show_para", "mobvista");
                                }
                                if (onlyAdMode) {
                                    MobiOfferService.logOfferShow(getApplicationContext(), "",
                                            "pro_popup", "", "mobvista");
                                } else if (chargingAdMode) {
                                    MobiOfferService.logOfferShow(getApplicationContext(), "",
                                            "charging_popup", "", "mobvista");
                                } else {
                                    MobiOfferService.logOfferShow(getApplicationContext(), "", "boost", "", "mobvista");
                                }
                                // The manager is a singleton, so pointing it at this activity and
                                // place lasts until onDestroy resets both.
                                mobvistaAd.setActivity(this);
                                mobvistaAd.place = adPlace;
                                // Analytics
                                AdEvent logEvent = new AdEvent();
                                logEvent.network = "mobvista";
                                logEvent.adType = "native";
                                logEvent.place = adPlace;
                                logEvent.module = "super_p";
                                logEvent.action = "show";
                                AdStatistics.sendStatistic(getApplicationContext(), logEvent);
                                // Success marks the ad shown and records the channel name for the
                                // logs and the close-button layout.
                                adShown = true;
                                channel = adChannel;
                                break loop;
                            }
                            break;
                        // Both labels run the same code. The network shown follows the slot's
                        // source rather than the label, so "admob" can end up showing an fb slot
                        // and "fb" an AdMob one.
                        case "admob":
                        case "fb":
                            BaseAdSlot baseAd = null;
                            Analytics mgr = Analytics.getInstance(getApplicationContext());
                            // The slot name depends on the mode. Charging uses unlock_screen.
                            // Ad-only uses sidebar or edit_mode when the place matches, and
                            // setting for any other place. The clean-up dialog uses boost.
                            if (chargingAdMode) {
                                baseAd = mgr.getAd("unlock_screen");
                            } else if (onlyAdMode) {
                                if (TextUtils.equals(adPlace, "sidebar")) {
                                    baseAd = mgr.getAd("sidebar");
                                } else if (TextUtils.equals(adPlace, "edit_mode")) {
                                    baseAd = mgr.getAd("edit_mode");
                                } else {
                                    baseAd = mgr.getAd("setting");
                                }
                            } else {
                                baseAd = mgr.getAd("boost");
                            }
                            // Set by whichever source branch actually places a view or shows an
                            // interstitial. It decides the show log and the adShown value below.
                            boolean adObtained = false;
                            if (baseAd != null) {
                                if (TextUtils.equals("admob", baseAd.source)) {
                                    BaseAdSlot adMobAd = baseAd;
                                    UnifiedNativeAd nativeAd = null;
                                    // Without an AdMob popup id (empty or "0"), the plain break
                                    // leaves the switch and skips the adShown and currentAd
                                    // updates below. The loop then tries the next channel.
                                    String popupPid = ChargingVersionService.getAdMobPopupPid(this);
                                    if (TextUtils.isEmpty(popupPid) || TextUtils.equals(popupPid, "0")) {
                                        break;
                                    }
                                    // The slot's object may be an interstitial, a banner or a
                                    // unified native ad. Any other object leaves all three unset,
                                    // and nothing is placed.
                                    Object obj = adMobAd.getAd();
                                    if (obj instanceof InterstitialAd) {
                                        adMobInterstitial = (InterstitialAd) obj;
                                    } else if (obj instanceof AdView) {
                                        adMobBanner = (AdView) obj;
                                    } else if (obj instanceof UnifiedNativeAd) {
                                        nativeAd = (UnifiedNativeAd) obj;
                                    }
                                    // The interstitial takes priority and is shown in its own
                                    // window. The dialog stays behind it, and later code hides its
                                    // close button and may finish it.
                                    if (adMobInterstitial != null) {
                                        adMobInterstitial.show();
                                        adObtained = true;
                                    } else if (nativeAd != null) {
                                        UnifiedNativeAdView adView = (UnifiedNativeAdView)
                                                LayoutInflater.from(getApplicationContext()).inflate(
                                        R.layout.admob_ad_native_recommend_view, adContainer, false);
                                        // The lifecycle callback only counts a video played to its
                                        // end, logged under the place.
                                        VideoController vc = nativeAd.getVideoController();
                                        vc.setVideoLifecycleCallbacks(new VideoLifecycleCallback(this));
                                        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media_view);
                                        ImageView imageView = (ImageView) adView.findViewById(R.id.ad_image_view);
                                        // Video ads use the media view and hide the image view.
                                        // Other ads show their first image, if there is one, and
                                        // hide the media view.
                                        if (vc.hasVideoContent()) {
                                            adView.setMediaView(mediaView);
                                            imageView.setVisibility(View.GONE);
                                        } else {
                                            adView.setImageView(imageView);
                                            mediaView.setVisibility(View.GONE);
                                            List<NativeAd.Image> images = nativeAd.getImages();
                                            if (!images.isEmpty()) {
                                                imageView.setImageDrawable(images.get(0).getDrawable());
                                            }
                                        }
                                        // Every asset view is registered with the ad view first,
                                        // so the getters below return these views when their text
                                        // and images are filled in.
                                        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                        adView.setBodyView(adView.findViewById(R.id.ad_body));
                                        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                        adView.setIconView(adView.findViewById(R.id.ad_icon));
                                        adView.setPriceView(adView.findViewById(R.id.ad_price));
                                        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                                        adView.setStoreView(adView.findViewById(R.id.ad_store));
                                        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                                        // Set the text view.
                                        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                                        // Set the secondary views.
                                        if (nativeAd.getIcon() == null) {
                                            // A missing icon is GONE and frees its space. A
                                            // missing price, store, rating or advertiser below is
                                            // only INVISIBLE, so its row keeps its layout.
                                            adView.getIconView().setVisibility(View.GONE);
                                        } else {
                                            ((ImageView) adView.getIconView()).setImageDrawable(
                                                    nativeAd.getIcon().getDrawable());
                                            adView.getIconView().setVisibility(View.VISIBLE);
                                        }
                                        if (nativeAd.getPrice() == null) {
                                            adView.getPriceView().setVisibility(View.INVISIBLE);
                                        } else {
                                            adView.getPriceView().setVisibility(View.VISIBLE);
                                            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                                        }
                                        if (nativeAd.getStore() == null) {
                                            adView.getStoreView().setVisibility(View.INVISIBLE);
                                        } else {
                                            adView.getStoreView().setVisibility(View.VISIBLE);
                                            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                                        }
                                        if (nativeAd.getStarRating() == null) {
                                            adView.getStarRatingView().setVisibility(View.INVISIBLE);
                                        } else {
                                            ((RatingBar) adView.getStarRatingView()).setRating(
                                                    nativeAd.getStarRating().floatValue());
                                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                                        }

                                        if (nativeAd.getAdvertiser() == null) {
                                            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                                        } else {
                                            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                            adView.getAdvertiserView().setVisibility(View.VISIBLE);
                                        }

                                        // Called after every asset view is registered and filled,
                                        // so the ad is bound to the finished view.
                                        adView.setNativeAd(nativeAd);

                                        // Modify ad container param
                                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                        // The top margin is added to rather than set, while the
                                        // bottom margin is set to the same 5 dp. The dialog is
                                        // widened to 300 dp only when it already has layout
                                        // params.
                                        int topMargin = IntentUtils.dpToPx(5, displayMetrics);
                                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) adContainer.getLayoutParams();
                                        lp.topMargin += topMargin;
                                        lp.bottomMargin = topMargin;
                                        if (dialogContainer.getLayoutParams() != null) {
                                            ViewGroup.LayoutParams params = dialogContainer.getLayoutParams();
                                            params.width = IntentUtils.dpToPx(300, displayMetrics);
                                            dialogContainer.setLayoutParams(params);
                                        }
                                        // Add native ad to adContainer
                                        adContainer.postDelayed(new NativeAdRunnable(this, adView), 100);
                                        adObtained = true;
                                    } else if (adMobBanner != null) {
                                        // A view can have only one parent, so the banner, which
                                        // the slot may hand out again, is detached from any
                                        // earlier container before it is posted.
                                        ViewGroup parent = (ViewGroup) adMobBanner.getParent();
                                        if (parent != null) {
                                            parent.removeView(adMobBanner);
                                        }

                                        // Modify ad container param
                                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                        int topMargin = IntentUtils.dpToPx(5, displayMetrics);
                                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) adContainer.getLayoutParams();
                                        lp.topMargin += topMargin;
                                        lp.bottomMargin = topMargin;
                                        if (dialogContainer.getLayoutParams() != null) {
                                            ViewGroup.LayoutParams params = dialogContainer.getLayoutParams();
                                            params.width = IntentUtils.dpToPx(300, displayMetrics);
                                            dialogContainer.setLayoutParams(params);
                                        }
                                        // Add banner ad to adContainer
                                        adContainer.postDelayed(new BannerAdRunnable(this), 100);
                                        adObtained = true;
                                    }
                                    if (adObtained) {
                                        // Logged for the slot only when one of the three AdMob
                                        // forms was shown or posted.
                                        AdStatistics.logShowEvent(LauncherApplication.getAppContext(), baseAd);
                                    }
                                } else if (TextUtils.equals("fb", baseAd.source)) {
                                    FacebookAdRecommendView view = null;
                                    Context context = getApplicationContext();
                                    Object obj = baseAd.getAd();
                                    if (obj != null) {
                                        com.facebook.ads.NativeAd nativeAd = null;
                                        // An fb interstitial is kept in the field. A native ad is
                                        // kept locally; any other object leaves both unset.
                                        if (obj instanceof com.facebook.ads.InterstitialAd) {
                                            fbInterstitialAd = (com.facebook.ads.InterstitialAd) obj;
                                        } else if (obj instanceof com.facebook.ads.NativeAd) {
                                            nativeAd = (com.facebook.ads.NativeAd) obj;
                                        }

                                        if (fbInterstitialAd != null) {
                                            fbInterstitialAd.show();
                                            adObtained = true;
                                        } else {
                                            // Without a native ad from the slot, the manager's
                                            // cached native ad is tried. Only an ad whose
                                            // isAdLoaded returns true gets bound.
                                            if (nativeAd == null) {
                                                nativeAd = FacebookAdManager.getInstance(context).getNativeAd();
                                            }
                                            com.facebook.ads.NativeAd adData = null;
                                            if (nativeAd != null) {
                                                adData = nativeAd.isAdLoaded() ? nativeAd : null;
                                            }
                                            if (adData != null) {
                                                view = (FacebookAdRecommendView)
                                                        LayoutInflater.from(this).inflate(R.layout.facebook_ad_root_view, adContainer, false);
                                                view.bindNativeAd(adData, this);
                                                view.setLayoutStyle(1);
                                                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                                int margin = IntentUtils.dpToPx(5, displayMetrics);
                                                view.setMargins(margin, margin);
                                                view.setIconSize(IntentUtils.dpToPx(40, getResources().getDisplayMetrics()));
                                                // The listener keeps the slot, so a click on the
                                                // card is logged against that slot before the dialog
                                                // closes.
                                                view.setAdClickListener(new FbAdClickListener(this, baseAd));
                                                adContainer.addView(view);

                                                EventTracker.trackEvent(getApplicationContext(), "boost_popup_for_fb_ad");
                                                PrefsHelper.logEvent(getApplicationContext(), "fbad_booster_action_para", "show");
                                                // The SDK listener wraps FbAdStateListener, so a
                                                // click the SDK reports on its own registered views
                                                // also logs and closes.
                                                adData.setAdListener(new FacebookAdListener(new FbAdStateListener(this)));
                                                if (!onlyAdMode && !chargingAdMode) {
                                                    PrefsHelper.logEvent(getApplicationContext(), "ad_boost_show_para", "fb");
                                                }
                                                if (onlyAdMode) {
                                                    PrefsHelper.logEvent(getApplicationContext(), "new_pop_fb_show_place_para", adPlace);
                                                    MobiOfferService.logOfferShow(getApplicationContext(), "",
                                                            "pro_popup", "", "fb");
                                                } else if (chargingAdMode) {
                                                    PrefsHelper.logEvent(getApplicationContext(), "new_pop_fb_show_place_para", "enter_launcher");
                                                    MobiOfferService.logOfferShow(getApplicationContext(), "", "charging_popup", "",
                                                            "fb");
                                                } else {
                                                    PrefsHelper.logEvent(getApplicationContext(), "new_pop_fb_show_place_para", "boost");
                                                    MobiOfferService.logOfferShow(getApplicationContext(), "", "boost", "", "fb");
                                                }
                                                AdStatistics.logShowEvent(getApplicationContext(), baseAd);
                                                // The daily fb show counter moves only for the
                                                // boost, sidebar and unlock_screen places.
                                                if ("boost".equals(adPlace)
                                                        || "sidebar".equals(adPlace)
                                                        || "unlock_screen".equals(adPlace)) {
                                                    AdStatistics.incrementCounter(LauncherApplication.getAppContext(), "newad_fb_daily_show_para");
                                                }
                                                adObtained = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // adShown is overwritten with this case's result, while currentAd is
                            // replaced only on success. Because adShown is true only on success
                            // here, currentAd is never null when its source is read.
                            adShown = adObtained;
                            if (adObtained) {
                                currentAd = baseAd;
                            }
                            if (adShown) {
                                if ("fb".equals(currentAd.source)) {
                                    channel = "fb";
                                } else if ("admob".equals(currentAd.source)) {
                                    channel = "admob";
                                }
                                break loop;
                            }
                            break;
                        case "bat":
                        case "our":
                            // Both labels try one offer card through showMobiOffer and record the
                            // channel as "our" on success.
                            adShown = showMobiOffer();
                            if (adShown) {
                                channel = "our";
                                break loop;
                            }
                            break;
                        case "yeah":
                            // A null ad from the manager ends the case and the next channel is
                            // tried.
                            CTAdvanceNative cta = YeahAdManager.getInstance(getApplicationContext()).getNativeAd();
                            if (cta != null) {
                                FacebookAdRecommendView adRecommendView = (FacebookAdRecommendView) LayoutInflater.from(
                                        getApplicationContext()).inflate(R.layout.facebook_ad_root_view, adContainer, false);
                                // The CTAdvanceNative object itself goes into the container. The
                                // inflated view is bound to it, then set up and styled after that
                                // add, and is not added to the container here.
                                adRecommendView.bindYeahAd(cta, "boost");
                                adContainer.addView(cta);
                                adRecommendView.setupViews();
                                adRecommendView.applyYeahStyle();
                                adRecommendView.setContentMargin(IntentUtils.dpToPx(5, getResources().getDisplayMetrics()));
                                if (!onlyAdMode && !chargingAdMode) {
                                    PrefsHelper.logEvent(getApplicationContext(), "ad_boost_show_para", "yeah");
                                }
                                if (onlyAdMode) {
                                    MobiOfferService.logOfferShow(getApplicationContext(), "",
                                            "pro_popup", "", "yeah_sdk_click");
                                } else if (chargingAdMode) {
                                    MobiOfferService.logOfferShow(getApplicationContext(), "",
                                            "charging_popup", "", "yeah_sdk_click");
                                } else {
                                    MobiOfferService.logOfferShow(getApplicationContext(), "", "boost",
                                            "", "yeah_sdk_click");
                                }
                                // Analytics
                                AdEvent logEvent = new AdEvent();
                                logEvent.network = "yeah";
                                logEvent.adType = "native";
                                logEvent.place = adPlace;
                                logEvent.module = "super_p";
                                logEvent.action = "show";
                                AdStatistics.sendStatistic(getApplicationContext(), logEvent);

                                adShown = true;
                                channel = adChannel;
                                break loop;
                            }
                            break;
                    }
                }
            } else {
                // Logged with the place when the analytics manager reports ads off; the channel
                // then stays "no".
                adManager.logAdDisabled(getApplicationContext(), adPlace);
            }
            // Logged on every pass that reached ad selection, with "no" when no channel placed an
            // ad. Landscape passes and ad-disabled devices log nothing.
            PrefsHelper.logEvent(getApplicationContext(), "new_pop_ad_show_channel_para", channel);
        }
        if (adShown) {
            // Popup and charging show times are saved only after an ad was actually placed.
            if (onlyAdMode) {
                ChargingVersionService.savePopupAdShow(getApplicationContext());
            }
            if (chargingAdMode) {
                ChargingVersionService.saveLastShowChargingTime(getApplicationContext());
            }
            // The yeah manager's callback is set for any shown ad, not only a yeah one. onDestroy
            // clears it under the same adShown condition.
            ChargingDismissCallback callback = new ChargingDismissCallback(this);
            YeahAdManager.getInstance(getApplicationContext()).setCallback(callback);

            if (closeButton != null) {
                if (TextUtils.equals(channel, "fb")) {
                    // Process fb ad
                    ((ViewGroup)closeButton.getParent()).removeView(closeButton);
                    // The button has already left its old parent, as it must before being added
                    // elsewhere. This cast relies on its old params being FrameLayout params, and
                    // only their size is kept. New rules pin the button top-right at index 0 of
                    // the dialog container.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(params.width, params.height);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    dialogContainer.addView(closeButton, 0, lp);
                    // The bottom padding view is placed below the close button, and is hidden for
                    // the edit_mode place.
                    View bottomView = findViewById(R.id.bottom_padding_view);
                    RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
                    lp2.addRule(RelativeLayout.BELOW, R.id.btn_close);
                    if ("edit_mode".equals(adPlace)) {
                        bottomView.setVisibility(View.GONE);
                    }
                } else if (adContainer != null){
                    ((ViewGroup)closeButton.getParent()).removeView(closeButton);
                    // For the other channels the button moves into the ad container itself, after
                    // the ad views, so it sits over the ad.
                    adContainer.addView(closeButton);
                }
                // With an interstitial showing, the dialog's own close button is hidden.
                if (fbInterstitialAd != null || adMobInterstitial != null) {
                    closeButton.setVisibility(View.GONE);
                }
                // Raises the button over any view added later, including the posted native view or
                // banner at index 0.
                closeButton.bringToFront();
                // Replaces the onCreate listener, so closes after an ad are logged with the place.
                closeButton.setOnClickListener(new CloseClickListener(this));
            }

            if (currentAd != null) {
                if (TextUtils.equals("interstitial", currentAd.type)) {
                    // An interstitial slot finishes the dialog at once, except at the boost place,
                    // where the clean-up dialog stays behind the interstitial.
                    if (!"boost".equals(adPlace)) {
					    finish();
				    }
                }
            }
        } else {
            // A popup with no ad hides its container and closes. The return skips the circle, the
            // scale animation and the super call below.
            if (onlyAdMode || chargingAdMode) {
                if (dialogContainer != null) {
                    dialogContainer.setVisibility(View.INVISIBLE);
                }
                finish();
                return;
            }
            // The clean-up dialog with no ad keeps its circle but loses the close button. Its ad
            // area goes transparent, and the root takes the transparent dialog background.
            if (closeButton != null) {
                closeButton.setVisibility(View.GONE);
            }
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout layout = rootLayout;
            Drawable background = getResources().getDrawable(R.drawable.dialog_transparent_bg);
            if (layout != null) {
                // setBackground exists from API 16; older devices use the deprecated
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    layout.setBackground(background);
                } else {
                    layout.setBackgroundDrawable(background);
                }
            }
        }

        if (clearAdCircle != null) {
            // Started for both outcomes of the clean-up dialog, after the ad layout is settled.
            clearAdCircle.startCleared();
        }
        // Animates both scales of the dialog container to 1 over 450 ms.
        dialogContainer.animate().scaleX(1).setDuration(450).scaleY(1).start();

        super.onAttachedToWindow();
    }

    /**
     * Reads the mode and place from the intent, inflates the matching layout and finds the views
     * that onAttachedToWindow depends on. dialogContainer and adContainer are later used without
     * null checks, so each layout must contain them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView, so the layout is inflated under it when the
        // service flag says a click on the blank area does not close the popup.
        if (ChargingVersionService.isPopupClickBlankNotClose(getApplicationContext())) {
            setTheme(R.style.DialogPopupNotClosable);
        }
        Intent intent = getIntent();
        onlyAdMode = intent.getBooleanExtra(EXTRA_ONLY_AD, false);
        chargingAdMode = intent.getBooleanExtra(EXTRA_CHARGING_AD, false);
        if (onlyAdMode) {
            setContentView(R.layout.clear_ad_dialog_layout_ad);
        } else if (chargingAdMode) {
            setContentView(R.layout.clear_ad_dialog_layout_charging_ad);
        } else {
            setContentView(R.layout.clear_ad_dialog_layout);
        }
        // The ad container is looked up inside the dialog container, not across the whole window.
        dialogContainer = (ViewGroup) findViewById(R.id.dialog_container);
        adContainer = (ViewGroup) dialogContainer.findViewById(R.id.ad_container);
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        TextView tv = (TextView) findViewById(R.id.tv_clear_count);
        clearAdCircle = (ClearAdCircle) findViewById(R.id.clear_count_circle);
        if (clearAdCircle != null) {
            int color = getResources().getColor(R.color.circle_clone_clear_color);
            clearAdCircle.setCenterTextColor(color);
        }
        // Overwrites the field's 270 with the extra, or with 180 when the extra is absent.
        sweepAngle = intent.getFloatExtra("sweepAngle", 180f);
        String message = intent.getStringExtra("message");
        if (tv != null) {
            tv.setText(message);
        }

        // Stretches the window to the full display width while keeping the theme's height.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        getWindow().setLayout(width, getWindow().getAttributes().height);

        startTime = System.currentTimeMillis();
        // Null in a layout without the button; every later use checks for that.
        closeButton = findViewById(R.id.btn_close);
        if (closeButton != null) {
            // Until an ad is placed, the close button just finishes the dialog.
            closeButton.setOnClickListener(new ActivityClickListener(this));
        }

        adPlace = intent.getStringExtra(EXTRA_AD_PLACE);
        // An empty place defaults by mode: setting for ad-only, unlock_screen for charging, boost
        // otherwise.
        if (TextUtils.isEmpty(adPlace)) {
			if (onlyAdMode) {
				adPlace = "setting";
			} else if (chargingAdMode){
				adPlace = "unlock_screen";
			} else {
				adPlace = "boost";
			}
		}
        // Ad-only popups may move to the top of the screen when the service flag asks for it, and
        // always lose the container's top margin.
        if (onlyAdMode && getWindow() != null) {
            if (ChargingVersionService.isPopupShowUpper(getApplicationContext())) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                if (params != null) {
                    params.gravity = Gravity.TOP;
                    getWindow().setAttributes(params);
                }
            }
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) dialogContainer.getLayoutParams();
            if (margin != null) {
                margin.topMargin = 0;
                dialogContainer.setLayoutParams(margin);
            }
        }

        // Closes the dialog on ACTION_CLOSE_SYSTEM_DIALOGS.
        closeDialogReceiver = new CloseDialogReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        try {
            // A failed registration is swallowed. closeDialogReceiver stays set, so onDestroy
            // still tries to unregister, and that failure is swallowed too.
            registerReceiver(closeDialogReceiver, filter);
        } catch (Exception e) {// registration failures are ignored
        }
    }

    @Override
    protected void onDestroy() {
        // Whole seconds since onCreate, truncated: 2,999 ms gives 2.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        PrefsHelper.logEvent(getApplicationContext(), "boost_fbad_stay_time_para", String.valueOf(seconds));
        if (mobvistaAd != null) {
            // The manager singleton outlives this activity, so the activity and place it was given
            // are taken back.
            mobvistaAd.setActivity(null);
            mobvistaAd.place = "";
        }
        if (currentAd != null) {
            String adType = currentAd.type;
            // A native slot is always destroyed. Any other type is destroyed unless the place is
            // setting or edit_mode. For example, an interstitial at boost is destroyed, while one
            // at setting is kept.
            if ("native".equals(adType)
                    || (!"setting".equals(adPlace)
                        && !"edit_mode".equals(adPlace))) {
                currentAd.destroy();
            }
        }
        if (adShown) {
            YeahAdManager.getInstance(getApplicationContext()).setCallback(null);
        }
        if (closeDialogReceiver != null) {
            try {
                unregisterReceiver(closeDialogReceiver);
            } catch (Exception e) {// unregistration failures are ignored
            }
        }
        // Clears the launcher's static showing flag, whatever the outcome of the ad search.
        Launcher.isClearAdDialogShowing = false;
        super.onDestroy();
    }

    /**
     * Shows one randomly chosen offer from the cached list as a card, and returns true only if the
     * card was added. A negative service flag stops it before anything is loaded.
     */
    private boolean showMobiOffer() {
        if (!ChargingVersionService.isChargingAllowKKAd(getApplicationContext())) {
            return false;
        }
        ArrayList<Offer> offers = null;
        try {
            // A JSON error leaves offers null and the method returns false.
            offers = MobiOfferService.loadOffers(getApplicationContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (offers != null) {
            try {
                // A failure while filtering is reported, and the list is used as far as the filter
                // got.
                removeBlockedOffers(offers);
            } catch (Exception ex) {
                CrashReporter.reportException(getApplicationContext(), ex);
            }
        }
        // Shuffling makes the first element a random pick. Only that one offer is tried; if it has
        // no image URL, false is returned even when other offers have one.
        if (offers != null && offers.size() > 0) {
            Collections.shuffle(offers);
            Offer offer = offers.get(0);
            // The show action is logged once an offer is picked, before the image check decides
            // whether anything is shown.
            PrefsHelper.logEvent(getApplicationContext(), "fbad_booster_action_para", "show");

            if (!TextUtils.isEmpty(offer.imageUrl)) {
                FacebookAdRecommendView container = (FacebookAdRecommendView)
                        LayoutInflater.from(getApplicationContext()).inflate(
                                R.layout.facebook_ad_root_view, adContainer, false);
                container.bindOffer(offer);
                container.setupViews();
                int size40 = IntentUtils.dpToPx(40, getResources().getDisplayMetrics());
                container.setIconSize(size40);
                container.applyOfferStyle();
                // FbPopupClickListener reads the offer back from this tag.
                container.setTag(offer);
                container.setOnClickListener(new FbPopupClickListener(this));
                adContainer.addView(container);
                // The container and root colours are changed only on success.
                adContainer.setBackgroundColor(getResources().getColor(R.color.bg_transparent_color));
                if (rootLayout != null) {
                    rootLayout.setBackgroundColor(Color.WHITE);
                }
                // Analytics
                AdEvent logEvent = new AdEvent();
                logEvent.network = "our";
                logEvent.adType = "native";
                logEvent.place = adPlace;
                logEvent.action = "show";
                logEvent.module = "super_p";
                AdStatistics.sendStatistic(getApplicationContext(), logEvent);
                return true;
            }
        }
        return false;
    }

    /**
     * Intent extra keys. startWithIntent writes the place under the same literal as
     * EXTRA_AD_PLACE.
     */
    private static final String EXTRA_ONLY_AD = "extra_only_ad";
    private static final String EXTRA_AD_PLACE = "extra_ad_place";
    private static final String EXTRA_CHARGING_AD = "extra_charging_ad";

    /**
     * Drops offers whose package appears in the application's excluded-package string. A null
     * string leaves the list unchanged.
     */
    public static void removeBlockedOffers(List<Offer> offers) {
        final String blockedPkgs = LauncherApplication.excludedPackages;
        if (blockedPkgs != null) {
            // Walking from the end keeps the indices not yet visited in place after each removal.
            for (int i = offers.size() - 1; i >= 0; i--) {
                Offer offer = offers.get(i);
                // Matching is a substring test against the one string. A package name that appears
                // anywhere inside it, even within a longer name, is removed. A null package name
                // throws, and showMobiOffer reports that.
                if (blockedPkgs.contains(offer.packageName)) {
                    offers.remove(offer);
                }
            }
        }
    }

    /** Closes the dialog (the close button before any ad is shown, and the blank area). */
    static final class ActivityClickListener implements View.OnClickListener {
        final ClearAdDialogActivity activity;

        ActivityClickListener(ClearAdDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /** The close button once an ad is shown: counts the close for the place and closes. */
    static final class CloseClickListener implements View.OnClickListener {
        final ClearAdDialogActivity activity;

        CloseClickListener(ClearAdDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            PrefsHelper.logEvent(activity.getApplicationContext(), "new_pop_ad_close_para", activity.adPlace);
            activity.finish();
        }
    }

    /** Closes the dialog when the system dialogs are closed (home or recents key). */
    static final class CloseDialogReceiver extends BroadcastReceiver {
        final ClearAdDialogActivity activity;

        CloseDialogReceiver(ClearAdDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                activity.finish();
            }
        }
    }

    /** The Yeahmobi ad was closed: the dialog goes with it. */
    static final class ChargingDismissCallback implements YeahAdManager.Callback {
        final ClearAdDialogActivity activity;

        ChargingDismissCallback(ClearAdDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            activity.finish();
        }
    }

    /** A click on the Mobvista card: counted as the ad's click, then the dialog closes. */
    static final class MobvistaAdListener implements View.OnClickListener {
        final ClearAdDialogActivity activity;

        MobvistaAdListener(ClearAdDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            logClick(activity, "mobvista");
            activity.finish();
        }
    }

    /** A click on the Audience Network card: counted for the slot, then the dialog closes. */
    static final class FbAdClickListener implements View.OnClickListener {
        final ClearAdDialogActivity activity;
        final BaseAdSlot ad;

        FbAdClickListener(ClearAdDialogActivity activity, BaseAdSlot ad) {
            this.activity = activity;
            this.ad = ad;
        }

        @Override
        public void onClick(View v) {
            AdStatistics.logClickEvent(activity.getApplicationContext(), ad);
            PrefsHelper.logEvent(activity.getApplicationContext(), "fbad_booster_action_para", "click");
            activity.finish();
        }
    }

    /** The Audience Network ad reports a click of its own views: counted, then the dialog closes. */
    static final class FbAdStateListener implements AdClickCallback {
        final ClearAdDialogActivity activity;

        FbAdStateListener(ClearAdDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClicked() {
            PrefsHelper.logEvent(activity.getApplicationContext(), "fbad_booster_action_para", "click");
            activity.finish();
        }
    }

    /**
     * A click on an offer card (the offer is the view's tag): opens the offer's link, else the
     * store page of its package, counts the click and closes the dialog.
     */
    static final class FbPopupClickListener implements View.OnClickListener {
        final ClearAdDialogActivity activity;

        FbPopupClickListener(ClearAdDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof Offer) {
                Offer offer = (Offer) tag;
                String link = !TextUtils.isEmpty(offer.clickUrl) ? offer.clickUrl
                        : "market://details?id=" + offer.packageName;
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    // no app handles the link
                }
                PrefsHelper.logEvent(activity.getApplicationContext(), "fbad_booster_action_para", "click");
                logClick(activity, "our");
            }
            // The dialog closes even when the tag is not an offer.
            activity.finish();
        }
    }

    /** Told of the AdMob native video; the dialog counts a video played to its end. */
    static final class VideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
        final ClearAdDialogActivity activity;

        VideoLifecycleCallback(ClearAdDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onVideoEnd() {
            // Logged with the dialog's place when the AdMob video finishes.
            PrefsHelper.logEvent(activity.getApplicationContext(), "ad_video_end_para", activity.adPlace);
        }
    }

    /** Puts the AdMob native view into the ad container, beneath the close button. */
    static final class NativeAdRunnable implements Runnable {
        final ClearAdDialogActivity activity;
        final View adView;

        NativeAdRunnable(ClearAdDialogActivity activity, View adView) {
            this.activity = activity;
            this.adView = adView;
        }

        @Override
        public void run() {
            // The post may run after the dialog started finishing, or after the view already got a
            // parent; both cases skip the add. Index 0 keeps the view under the close button.
            if (!activity.isFinishing() && adView.getParent() == null) {
                activity.adContainer.addView(adView, 0);
            }
        }
    }

    /** Puts the AdMob banner into the ad container, beneath the close button. */
    static final class BannerAdRunnable implements Runnable {
        final ClearAdDialogActivity activity;

        BannerAdRunnable(ClearAdDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            AdView banner = activity.adMobBanner;
            // The banner field is read when the post runs, not when it was made. A finishing
            // dialog, a null banner or one already in a parent leaves the container unchanged.
            if (!activity.isFinishing() && banner != null && banner.getParent() == null) {
                activity.adContainer.addView(banner, 0);
            }
        }
    }

    /**
     * Gets the dialog's ads ready before it opens: the offers and the Mobvista campaigns (with
     * ads turned off, or a paid user, nothing is asked for).
     */
    static final class PreloadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // The application context may not exist yet, in which case nothing is loaded.
            // Otherwise the offer list and the mobvista campaigns are refreshed, ready for
            // showMobiOffer and the mobvista channel to read later.
            Context context = LauncherApplication.getAppContext();
            if (context == null || AppUtils.isAdDisabled(context)) {
                return null;
            }
            MobiOfferService.refresh(context);
            NativeAdManager.getInstance(context).preload(context);
            return null;
        }
    }

    /** Counts a click on the ad of a network for the dialog's place. */
    static void logClick(ClearAdDialogActivity activity, String network) {
        // Mirrors the show events sent on the mobvista, yeah and offer paths, with action "click",
        // so shows and clicks pair up by network and place.
        AdEvent event = new AdEvent();
        event.network = network;
        event.adType = "native";
        event.place = activity.adPlace;
        event.module = "super_p";
        event.action = "click";
        AdStatistics.sendStatistic(activity.getApplicationContext(), event);
    }
}
