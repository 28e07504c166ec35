// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, older formats API): a native ad (none is ever loaded here).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    /** One image asset of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }
}
