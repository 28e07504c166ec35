/*
 * Keeps a checked flag on a FrameLayout and exposes it as android's state_checked drawable state,
 * so state-list backgrounds and drawables can show the selection.
 */
package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableFrameLayout extends FrameLayout implements Checkable {
	public static final int[] CHECKED_STATE_SET;
    public boolean checked;
	
    static {
        CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    }
	
    public CheckableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CheckableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void setChecked(boolean c) {
        // Refreshes the drawable state only when the value changes, so repeated calls with the
        // same value cost nothing.
        if (c != checked) {
            checked = c;
            refreshDrawableState();
        }
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }
	
    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room to add state_checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
		
        return drawableState;
    }
}
