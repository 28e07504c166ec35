package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A widget (or wallpaper) cell of the edit mode's lists: its preview (R.id.widget_preview), name
 * (R.id.widget_name) and size (R.id.widget_dims).
 */
public class PagedViewWidget extends LinearLayout {
    public TextView titleView;
    public TextView subtitleView;

    public PagedViewWidget(Context context) {
        this(context, null);
    }

    public PagedViewWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedViewWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.widget_name);
        subtitleView = (TextView) findViewById(R.id.widget_dims);
    }
}
