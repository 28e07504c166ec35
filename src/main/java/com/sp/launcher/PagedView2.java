package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;

/** The paged view of the dock: pages of one row, scrolled like the workspace. */
public class PagedView2 extends PagedView {

    public PagedView2(Context context) {
        this(context, null);
    }

    public PagedView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
