/*
 * A LinearLayout that passes its own drawable state, including the optional stateHotwordOn state,
 * to a child ImageView named by the sourceImageViewId attribute. Pressing or focusing the layout
 * can then change the child's state-list image. The child is found lazily in onDraw, since
 * children are not yet attached while the constructor runs. Until that first draw,
 * drawableStateChanged does nothing.
 */
package com.sp.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.HolographicTouchListener;
import unnamed.HolographicFocusListener;
import unnamed.PressStateHelper;

public class HolographicLinearLayout extends LinearLayout {

    public ImageView sourceImageView;
    public boolean pressed;
    public boolean focused;
    public final int sourceImageViewId;
    public final boolean hotwordOn;
    public final PressStateHelper holographicHelper;

    public HolographicLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HolographicLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.HolographicLinearLayout, i, 0);
        // Set to -1 when the attribute is absent. findViewById(-1) finds no view, so
        // sourceImageView stays null and is looked up again on each draw.
        sourceImageViewId = obtainStyledAttributes.getResourceId(R.styleable.HolographicLinearLayout_sourceImageViewId, -1);
        boolean stateHotwordOn = obtainStyledAttributes.getBoolean(R.styleable.HolographicLinearLayout_stateHotwordOn, false);
        hotwordOn = stateHotwordOn;
        obtainStyledAttributes.recycle();
        // A LinearLayout skips onDraw by default. Without this call the child would never be
        // looked up, and the state would never be passed on.
        setWillNotDraw(false);
        holographicHelper = new PressStateHelper(context);
        setOnTouchListener(new HolographicTouchListener(this, 1));
        setOnFocusChangeListener(new HolographicFocusListener(this, 1));
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // A no-op until onDraw has found the child view.
        if (sourceImageView != null) {
            holographicHelper.applyStateList(sourceImageView);
            Drawable drawable = sourceImageView.getDrawable();
            if (drawable instanceof StateListDrawable) {
                StateListDrawable stateListDrawable = (StateListDrawable) drawable;
                // The child's drawable gets the layout's state, not its own, so it follows presses
                // on the whole row.
                stateListDrawable.setState(getDrawableState());
                stateListDrawable.invalidateSelf();
            }
        }
    }

    @Override
    public final int[] onCreateDrawableState(int i) {
        int[] onCreateDrawableState = super.onCreateDrawableState(i + 1);
        if (hotwordOn) {
            mergeDrawableStates(onCreateDrawableState, new int[]{R.attr.stateHotwordOn});
        }
        return onCreateDrawableState;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The lookup runs only until it succeeds; after that the cached view is reused.
        if (sourceImageView == null) {
            sourceImageView = (ImageView) findViewById(sourceImageViewId);
        }
        holographicHelper.applyStateList(sourceImageView);
    }
}
