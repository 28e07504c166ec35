package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The view of one section of the customization picker (wallpaper, icon shape, icon pack, ...). */
public class SectionView extends LinearLayout {

    public SectionView(Context context) {
        super(context);
    }

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
