/*
 * An ImageView that adds the custom stateHotwordOn drawable state when its XML attribute is true,
 * and copies its drawable state into a StateListDrawable image. Touch and focus listeners are
 * attached in mode 0, and PressStateHelper.applyStateList runs after every draw.
 */
package com.sp.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.HolographicTouchListener;
import unnamed.HolographicFocusListener;
import unnamed.PressStateHelper;

public class HolographicImageView extends ImageView {
    public boolean focused;
    public boolean pressed;
    public final PressStateHelper holographicHelper;
    public final boolean hotwordOn;

    public HolographicImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HolographicImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        holographicHelper = new PressStateHelper(context);
        // Reads the attribute from the HolographicLinearLayout styleable, so both views share one
        // attribute set; the array is recycled right after use.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.HolographicLinearLayout, i, 0);
        hotwordOn = obtainStyledAttributes.getBoolean(R.styleable.HolographicLinearLayout_stateHotwordOn, false);
        obtainStyledAttributes.recycle();
        setOnTouchListener(new HolographicTouchListener(this, 0));
        setOnFocusChangeListener(new HolographicFocusListener(this, 0));
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable src = getDrawable();
        // Only a StateListDrawable gets the view's state copied and is redrawn; any other drawable
        // is left alone.
        if (src instanceof StateListDrawable) {
            StateListDrawable stateListDrawable = (StateListDrawable) src;
            stateListDrawable.setState(getDrawableState());
            stateListDrawable.invalidateSelf();
        }
    }

    @Override
    public final int[] onCreateDrawableState(int i) {
        // Asks for one extra slot (i + 1), which mergeDrawableStates fills with stateHotwordOn
        // when the flag is set.
        int[] onCreateDrawableState = super.onCreateDrawableState(i + 1);
        if (hotwordOn) {
            mergeDrawableStates(onCreateDrawableState, new int[]{R.attr.stateHotwordOn});
        }
        return onCreateDrawableState;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the image is drawn, on every draw pass.
        holographicHelper.applyStateList(this);
    }
}
