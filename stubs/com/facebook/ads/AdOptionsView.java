// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk): the ad-choices icon of a native ad (empty here).
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    /** The last argument is the SDK's NativeAdLayout (may be null). */
    public AdOptionsView(Context context, NativeAd ad, ViewGroup nativeAdLayout) {
        super(context);
    }
}
