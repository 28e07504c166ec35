// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): why an ad did not load; here always "no fill".
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "Google Mobile Ads is not part of this build", "com.google.android.gms.ads");
    }
}
