package com.sp.ad;

import android.app.Activity;

/**
 * An ad shown over an activity (the Mobvista native ads of NativeAdManager): the screen showing it
 * hands itself and its ad place over while the ad is up, and takes them back (null, "") when it
 * goes, so the manager never keeps a finished activity.
 */
public abstract class ActivityAd {
    public Activity activity;
    public String place = "";

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** The activity showing the ad, if it is still alive. */
    public Activity getLiveActivity() {
        Activity a = activity;
        return a != null && !a.isFinishing() ? a : null;
    }
}
