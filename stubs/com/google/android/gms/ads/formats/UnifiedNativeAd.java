// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, older formats API): a unified native ad (none is ever loaded here).
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract NativeAd.Image getIcon();

    public abstract void destroy();
}
