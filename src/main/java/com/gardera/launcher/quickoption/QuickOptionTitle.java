package com.gardera.launcher.quickoption;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.popup.ArrowPopupAnchorView;

/** The long-press menu's title row: the item's name and, for apps, the app-info button. */
public class QuickOptionTitle extends LinearLayout {
    public ArrowPopupAnchorView anchorView;
    public ItemInfo itemInfo;

    public QuickOptionTitle(Context context) {
        super(context);
    }

    public QuickOptionTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
