package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;

/** The paged view of the dock: pages of one row, scrolled like the workspace. */
public class HotseatPagedView extends PagedView {

    public HotseatPagedView(Context context) {
        this(context, null);
    }

    public HotseatPagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotseatPagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
