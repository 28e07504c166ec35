/*
 * Extends CoordinatorLayout so that a touch no child consumed is handed to one chosen descendant,
 * defaultTouchReceiver, after the event's coordinates are shifted into that view's space. With no
 * receiver set, it behaves as a plain CoordinatorLayout.
 */
package com.sp.launcher.locker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorLayoutWithDefaultTouchRecepient extends CoordinatorLayout {
    public View defaultTouchReceiver;
    public final Rect touchRect = new Rect();

    public CoordinatorLayoutWithDefaultTouchRecepient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayoutWithDefaultTouchRecepient(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.defaultTouchReceiver == null) {
            return super.dispatchTouchEvent(ev);
        }
        if (super.dispatchTouchEvent(ev)) {
            return true;
        }
        // Offsetting a zero rect into descendant coordinates yields the receiver's offset from
        // this layout. The event is moved in place, so its coordinates stay shifted after this
        // call.
        this.touchRect.set(0, 0, 0, 0);
        offsetRectIntoDescendantCoords(this.defaultTouchReceiver, this.touchRect);
        ev.setLocation(ev.getX() + this.touchRect.left, ev.getY() + this.touchRect.top);
        return this.defaultTouchReceiver.dispatchTouchEvent(ev);
    }
}
