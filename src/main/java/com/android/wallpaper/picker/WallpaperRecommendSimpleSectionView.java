package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

/** The short form of the recommended wallpapers section: one row that opens the full list in a sheet. */
public final class WallpaperRecommendSimpleSectionView extends SectionView {

    public WallpaperRecommendSimpleSectionView(Context context) {
        super(context);
    }

    public WallpaperRecommendSimpleSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
