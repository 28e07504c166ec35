package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

/** The picker's recommended wallpapers section: a row of wallpaper thumbnails. */
public final class WallpaperRecommendSectionView extends SectionView {

    public WallpaperRecommendSectionView(Context context) {
        super(context);
    }

    public WallpaperRecommendSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
