/*
 * Adds nothing beyond a LinearLayout's own behaviour; the two constructors let it be inflated from
 * XML.
 */
package com.sp.launcher.locker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutWithDefaultTouchRecepient extends LinearLayout {

    public LinearLayoutWithDefaultTouchRecepient(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Rect();
    }

}
