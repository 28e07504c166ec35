// Stand-in for the charging-screen ad SDK's Yeahmobi (CloudTech) native ads (com.charging.model): it loads no ad here, so there is never a native ad to show.
package com.charging.model;

import android.content.Context;

import com.cloudtech.ads.core.CTAdvanceNative;

public final class YeahAdManager {
    private static YeahAdManager sInstance;
    private Callback callback;

    /** Told when the ad shown is closed. */
    public interface Callback {
        void onAdClosed();
    }

    private YeahAdManager() {
    }

    public static synchronized YeahAdManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new YeahAdManager();
        }
        return sInstance;
    }

    /** The loaded native ad; null: none is ever loaded here. */
    public CTAdvanceNative getNativeAd() {
        return null;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
