package com.sp.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;

import com.sp.slidingmenu.BaseContainer;

/**
 * The sidebar's "how to use" card (side_bar_guide_layout_view): a text about the sidebar's
 * features and a close button that takes the card out of the sidebar's list.
 */
public class SidebarGuideView extends BaseContainer {
    public SidebarGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
