// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk): turns a failure into an unsuccessful init result.
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.AudienceNetworkAds;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static AudienceNetworkAds.InitResult createErrorInitResult(final Throwable throwable) {
        return new AudienceNetworkAds.InitResult() {
            @Override
            public boolean isSuccess() {
                return false;
            }

            @Override
            public String getMessage() {
                return String.valueOf(throwable);
            }
        };
    }
}
