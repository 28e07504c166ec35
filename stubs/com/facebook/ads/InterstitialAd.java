// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk): an interstitial; it loads no ad here, so show() shows nothing and reports it.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    @Override
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the ad; false: none is loaded. */
    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
    }
}
