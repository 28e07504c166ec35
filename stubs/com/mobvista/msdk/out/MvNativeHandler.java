// Stand-in for the Mobvista (Mintegral) SDK (com.mobvista.msdk): the native ad handler; load() delivers no campaign and reports that to the listener.
package com.mobvista.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MvNativeHandler {
    private NativeAdListener adListener;

    public MvNativeHandler() {
    }

    public MvNativeHandler(Map<String, Object> properties, Context context) {
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeAdListener listener) {
        this.adListener = listener;
    }

    public void setTrackingListener(NativeTrackingListener listener) {
    }

    /** No ad network here: the load ends at once in an error. */
    public void load() {
        if (adListener != null) {
            adListener.onAdLoadError("no fill");
        }
    }

    public void registerView(View view, Campaign campaign) {
    }

    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdClick(Campaign campaign);
    }

    public interface NativeTrackingListener {
        void onFinishRedirection(Campaign campaign, String url);
    }
}
