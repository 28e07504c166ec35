/*
 * An AppCompat image view subclass that adds no behaviour and only passes context, attributes and
 * default style to the parent.
 */
package com.sp.ad;

import android.content.Context;
import android.util.AttributeSet;

public class MImageView extends androidx.appcompat.widget.AppCompatImageView{
    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
