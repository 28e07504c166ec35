// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, older API): the ad-choices icon of a native ad (empty here).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context, NativeAd ad) {
        super(context);
    }
}
