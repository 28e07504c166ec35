package com.android.customization.picker.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/** The icon shape section of the customization picker: the shape pages and the stroke controls. */
public final class IconShapeSectionView extends SectionView {

    public IconShapeSectionView(Context context) {
        super(context);
    }

    public IconShapeSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
