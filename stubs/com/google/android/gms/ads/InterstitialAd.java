// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, older API): an interstitial; none is ever loaded here, so show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.i("InterstitialAd", "no ad loaded (Google Mobile Ads stand-in)");
    }
}
