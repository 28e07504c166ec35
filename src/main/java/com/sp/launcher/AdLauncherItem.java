package com.sp.launcher;

import android.graphics.Bitmap;

import com.mobvista.msdk.out.Campaign;

/** A Mobvista campaign as a launcher item: its app name, and its icon once loaded (AdIconTarget). */
public class AdLauncherItem extends NativeAdItem {
    public Campaign campaign;
    public Bitmap iconBitmap;
}
