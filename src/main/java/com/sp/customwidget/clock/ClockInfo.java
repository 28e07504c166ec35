/*
 * Holds one clock style entry for the list: layout id, style key, applied flag, theme-package flag
 * and an optional pre-inflated view.
 */
package com.sp.customwidget.clock;

import android.view.View;

/**
 * 时钟列表item信息
 */
public class ClockInfo {
    int mViewId;
    String mKey;
    boolean mIsApply;
    View mView;
    boolean mIsAppTheme;

    public ClockInfo(int viewId, String name, boolean isApply, boolean isAppTheme) {
        mViewId = viewId;
        mKey = name;
        mIsApply = isApply;
        mIsAppTheme = isAppTheme;
    }

    public void recycle() {
        mViewId = 0;
        mIsApply = false;
        mIsAppTheme = false;
        mView = null;
        mKey = null;
    }

    public void setView(View view) {
        mView = view;
    }
}
