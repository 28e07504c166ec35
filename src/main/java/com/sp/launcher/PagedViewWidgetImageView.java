package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The preview image of a widget (or wallpaper) cell; while updateEnabled is false, setting the
 * image does not lay the cell out again.
 */
public class PagedViewWidgetImageView extends ImageView {
    public boolean updateEnabled = true;

    public PagedViewWidgetImageView(Context context) {
        this(context, null);
    }

    public PagedViewWidgetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestLayout() {
        if (updateEnabled) super.requestLayout();
    }
}
