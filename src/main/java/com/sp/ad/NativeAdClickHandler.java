package com.sp.ad;

import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.List;

/** NativeAdManager's Mobvista ad listener: keeps the campaigns that arrive, or records that none came. */
final class NativeAdClickHandler implements MvNativeHandler.NativeAdListener {
    final NativeAdManager manager;

    NativeAdClickHandler(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(List<Campaign> campaigns, int template) {
        manager.loadState = 1;
        manager.lastLoadTime = System.currentTimeMillis();
        if (campaigns != null) {
            manager.campaigns.addAll(campaigns);
        }
    }

    @Override
    public void onAdLoadError(String message) {
        manager.loadState = 2;
    }

    @Override
    public void onAdClick(Campaign campaign) {
    }
}
