package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A first-run hint laid over the launcher; it takes focus once shown and hides when dismissed. */
public class Cling extends FrameLayout {
    public Cling(Context context) {
        super(context);
    }

    public Cling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
