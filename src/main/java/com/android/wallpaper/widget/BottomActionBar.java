package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The bar at the bottom of the customization picker holding the section's actions. */
public class BottomActionBar extends FrameLayout {

    public BottomActionBar(Context context) {
        super(context);
    }

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears the bar of what an earlier section put on it: hidden, and no listeners. */
    public void reset() {
        setVisibility(GONE);
        View peek = findViewById(com.sp.launcher.R.id.action_peek_card_button);
        if (peek != null) {
            peek.setOnClickListener(null);
        }
    }
}
