package com.sp.ad;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sp.launcher.AdLauncherItem;

/** Loads a campaign's icon into its launcher item (NativeAdManager.getNativeAds). */
final class AdIconTarget extends CustomTarget<Bitmap> {
    final AdLauncherItem item;

    AdIconTarget(AdLauncherItem item) {
        this.item = item;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        item.iconBitmap = bitmap;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
