package com.sp.ad;

import com.mobvista.msdk.out.MvNativeHandler;

/** NativeAdManager's Mobvista tracking listener: the redirect of a clicked ad needs nothing of the manager. */
final class NativeAdTrackingHandler implements MvNativeHandler.NativeTrackingListener {
    final NativeAdManager manager;

    NativeAdTrackingHandler(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFinishRedirection(com.mobvista.msdk.out.Campaign campaign, String url) {
    }
}
