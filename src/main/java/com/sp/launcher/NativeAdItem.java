package com.sp.launcher;

import com.gardera.launcher.model.data.ItemInfo;

/** An ad shown among the launcher's items (NativeAdManager.getNativeAds; item type 108). */
public class NativeAdItem extends ItemInfo {
}
