package com.sp.ad;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

/**
 * Loads one Facebook native ad at a time. A request that gets no answer within LOAD_TIMEOUT_MS is
 * given up (AdMessageHandler, message 1001), so a later request can start. The SDK here is a
 * stand-in that never fills, so every request ends IDLE and getNativeAd answers null.
 */
public final class FacebookAdManager implements AdListener {
    public static final String TAG = "FacebookAdManager";
    static final int MSG_LOAD_TIMEOUT = 1001;
    static final long LOAD_TIMEOUT_MS = 30000L;

    private static FacebookAdManager instance;

    AdState state = AdState.IDLE;
    private final Context context;
    private final AdMessageHandler handler;
    private NativeAd nativeAd;

    private FacebookAdManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = new AdMessageHandler(this);
    }

    public static synchronized FacebookAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new FacebookAdManager(context);
        }
        return instance;
    }

    /** Starts a request for placementId unless one is loading or an ad is ready. */
    public void loadAd(String placementId) {
        if (state != AdState.IDLE) {
            return;
        }
        state = AdState.LOADING;
        NativeAd ad = new NativeAd(context, placementId);
        nativeAd = ad;
        ad.setAdListener(this);
        handler.sendEmptyMessageDelayed(MSG_LOAD_TIMEOUT, LOAD_TIMEOUT_MS);
        ad.loadAd();
    }

    /** The loaded ad, handed out once; null when none is ready. */
    public NativeAd getNativeAd() {
        if (state != AdState.LOADED) {
            return null;
        }
        NativeAd ad = nativeAd;
        nativeAd = null;
        state = AdState.IDLE;
        return ad;
    }

    public AdState getState() {
        return state;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        handler.removeMessages(MSG_LOAD_TIMEOUT);
        nativeAd = null;
        state = AdState.IDLE;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        handler.removeMessages(MSG_LOAD_TIMEOUT);
        state = AdState.LOADED;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
