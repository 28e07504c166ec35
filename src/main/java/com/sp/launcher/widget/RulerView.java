package com.sp.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drawer's quick A-Z bar beside a page: it marks the labels the page shows, from the first to
 * the last visible entry's.
 */
public class RulerView extends View {
    public String firstVisible = "";
    public String lastVisible = "";

    public RulerView(Context context) {
        super(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page shows the entries labelled first to last; animate is ignored. */
    public void setVisibleRange(String first, String last, boolean animate) {
        firstVisible = first;
        lastVisible = last;
        invalidate();
    }
}
