// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): an ad request.
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
