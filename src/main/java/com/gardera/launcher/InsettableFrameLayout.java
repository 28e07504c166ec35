/*
 * Frame layout that passes window insets down to its children. Children implementing InsettableLib
 * receive the insets directly; others have their margins shifted by the change in insets unless
 * their layout params set ignoreInsets. setInsets applies the difference between the new and the
 * stored insets to every child and then stores the new ones. onViewAdded applies the stored insets
 * against an empty rect, so a new child's margins grow by the full insets.
 */
package com.gardera.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.FeatureFlags2;

/**
 * A FrameLayout that can get insets for child views that do not handle
 * insets themselves.
 */
public class InsettableFrameLayout extends FrameLayout implements InsettableLib {
    /**
     * Last insets applied; serves as the baseline for the next change.
     */
    public final Rect insets = new Rect();

    public InsettableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Margins move by the difference between new and old insets: with topMargin 10, an old top of
     * 0 and a new top of 24 give 34, and a later top of 48 gives 58.
     */
    public static void applyInsetsToChild(View child, Rect childInsets, Rect oldInsets) {
        // The cast relies on checkLayoutParams, which only accepts this class's LayoutParams.
        LayoutParams lp = (LayoutParams)child.getLayoutParams();
        if (child instanceof InsettableLib) {
            InsettableLib insettable = (InsettableLib) child;
            insettable.setInsets(childInsets);
        } else {
            if (!lp.ignoreInsets) {
                lp.topMargin += (childInsets.top - oldInsets.top);
                lp.leftMargin += (childInsets.left - oldInsets.left);
                lp.rightMargin += (childInsets.right - oldInsets.right);
                lp.bottomMargin += (childInsets.bottom - oldInsets.bottom);
            }
        }
        // Params are reassigned even for InsettableLib children, which requests a new layout.
        child.setLayoutParams(lp);
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public final void onViewAdded(View child) {
        super.onViewAdded(child);
        // When the flag is set and the layout is detached, the new child gets no insets here.
        if (FeatureFlags2.skipInsetsWhileDetached && !isAttachedToWindow()) {
            return;
        }
        Rect croppedChildInsets = new Rect();
        applyInsetsToChild(child, insets, croppedChildInsets);
    }

    @Override
    public void setInsets(Rect insets) {
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            applyInsetsToChild(child, insets, this.insets);
        }
        // Stored only after the loop, because each child's shift is measured against the previous
        // value.
        this.insets.set(insets);
    }

    @Override
    public final FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        LayoutParams lp = new LayoutParams(p);
        // Params copied from another type never skip insets.
        lp.ignoreInsets = false;
        return lp;
    }

    @Override
    public final Rect getInsets() {
        return insets;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams implements DragLayerSub.LayoutParamsWrap {

        public int customFlags;
        public int customValue;

        /** If true, this item won't get insets applied. */
        public boolean ignoreInsets = false;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.InsettableLayoutParams);
            // Reads the first attribute of the styleable, defaulting to false when it is absent.
            ignoreInsets = a.getBoolean(0, false);
            // TypedArray must be recycled after use.
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
