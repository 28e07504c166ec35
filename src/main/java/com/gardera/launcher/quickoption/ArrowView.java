package com.gardera.launcher.quickoption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The arrow under or over the long-press menu pointing at the pressed item; its background is the triangle. */
public class ArrowView extends View {
    public ArrowView(Context context) {
        super(context);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
