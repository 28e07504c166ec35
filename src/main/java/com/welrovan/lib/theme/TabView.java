package com.welrovan.lib.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A page of the theme store's tabs (installed themes, online themes, icon packs, wallpapers). */
public class TabView extends FrameLayout {

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
