package com.android.customization.picker.iconpack;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/** The icon pack section of the customization picker (layout fp_icon_pack_section_view). */
public class IconPackSectionView extends SectionView {
    public IconPackSectionView(Context context) {
        super(context);
    }

    public IconPackSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
