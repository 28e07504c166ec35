/*
 * Ad SDK listener that passes only the click event on to an AdClickCallback; load, error and
 * impression events are received and ignored.
 */
package com.sp.ad;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class FacebookAdListener implements AdListener {

    private AdClickCallback listener;

    public FacebookAdListener(AdClickCallback listener) {
        this.listener = listener;
    }


    @Override
    public final void onError(Ad ad, AdError adError) {

    }

    @Override
    public final void onAdLoaded(Ad ad) {

    }


    @Override
    public final void onAdClicked(Ad ad) {
        // The callback is called without a null check, so the constructor must be given a non-null
        // one.
        listener.onClicked();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {

    }
}
