// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): a load's answer.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Every load here ends in no fill, told on the main thread as the SDK does. */
    public static <T> void reportNoFill(final AdLoadCallback<T> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
