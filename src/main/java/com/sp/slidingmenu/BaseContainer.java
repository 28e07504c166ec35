/*
 * A LinearLayout that consumes every touch event while Launcher.touchBlocked is set, returning
 * true so no child receives it; otherwise touches dispatch normally.
 */
package com.sp.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.sp.launcher.Launcher;

public class BaseContainer extends LinearLayout {


    public BaseContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (Launcher.touchBlocked) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
