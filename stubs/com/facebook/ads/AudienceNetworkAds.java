// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk): initialization, which always reports failure since there is no SDK.
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return false;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            if (listener != null) {
                listener.onInitialized(DynamicLoaderFactory.createErrorInitResult(
                        new IllegalStateException("Audience Network is not part of this build")));
            }
        }
    }
}
