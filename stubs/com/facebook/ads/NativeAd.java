// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk): a native ad that never loads; loadAd() reports no fill, and every asset is empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public String getAdHeadline() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /** The icon / cover image (older SDK form with a URL); null when none is loaded. */
    public Image getAdIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    @Override
    public void destroy() {
        listener = null;
    }

    /** An ad image: its URL and size. */
    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
