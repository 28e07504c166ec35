package com.sp.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The menu side of a SlidingMenu: holds one content view, laid out over the menu's width at the
 * left (mode 0) or right (mode 1) edge. The menu's width is the SlidingMenu's width less the
 * behind offset.
 */
public class CustomViewBehind extends ViewGroup {
    public View content;
    /** 0 left, 1 right, 2 both sides. */
    public int mode = 0;
    public int marginSize;
    public float scrollScale = 0.33f;
    public int behindOffset;

    public CustomViewBehind(Context context) {
        this(context, null);
    }

    public CustomViewBehind(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMenuWidth() {
        return Math.max(0, getWidth() - behindOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null) {
            int w = Math.max(0, width - behindOffset);
            content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (content == null)
            return;
        int w = content.getMeasuredWidth();
        int left = mode == 1 ? (r - l) - w : 0;
        content.layout(left, 0, left + w, b - t);
    }
}
