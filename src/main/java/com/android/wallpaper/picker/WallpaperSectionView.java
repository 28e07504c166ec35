package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

/** The picker's wallpaper preview section. */
public final class WallpaperSectionView extends SectionView {
    /**
     * How far the preview card shrinks as the header collapses (a fraction of the full width);
     * also scales the header height. The application sets it at start.
     */
    public static float heightRatio = 1.0f;

    public WallpaperSectionView(Context context) {
        super(context);
    }

    public WallpaperSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
