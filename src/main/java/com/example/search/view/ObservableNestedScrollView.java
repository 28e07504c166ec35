package com.example.search.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import unnamed.ScrollChangeListener;

/**
 * A NestedScrollView that tells scrollListener each time it scrolls (the sidebar fades its search
 * divider in with it).
 */
public class ObservableNestedScrollView extends NestedScrollView {
    public ScrollChangeListener scrollListener;

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null)
            scrollListener.applyAlpha(l, t, oldl, oldt);
    }
}
