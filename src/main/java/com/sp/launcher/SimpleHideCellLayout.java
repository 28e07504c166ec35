/*
 * Fixed-grid container for the hidden-apps pages. Each child sits in one cell given by its
 * LayoutParams. onMeasure sizes every child to its cell minus margins and records its position.
 * onLayout then places each visible child at that position, shifted so the grid is centered
 * horizontally. The cell size, gaps and counts are public fields that must be set before
 * measuring.
 */
package com.sp.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DebugLog;
import unnamed.PageLayoutCallback;

public final class SimpleHideCellLayout extends ViewGroup implements PageLayoutCallback {
    /**
     * Cell size and gap fields are in pixels, as they feed measure specs and layout positions
     * directly.
     */
    public int cellHeight;
    public int cellWidth;
    public int countX;
    public int countY;
    public int heightGap;
    public SimpleHideAppsView hideAppsView;
    public int widthGap;

    public SimpleHideCellLayout(Context context) {
        super(context);
    }

    /** A child's cell, and the place and size onMeasure works out for onLayout. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX, cellY;
        public int posX, posY;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    @Override
    public final void removeAllViewsOnPage() {
        removeAllViewsInLayout();
    }

    /**
     * Reports 0 no matter how many children are attached.
     */
    @Override
    public final int getPageChildCount() {
        return 0;
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Center the grid horizontally inside the measured width
        int gridWidth = getPaddingLeft() + getPaddingRight() + this.countX * this.cellWidth + this.widthGap * (-1 + this.countX);
        // Example: width 1080, 4 cells of 200, gap 20, no padding gives a grid width of 800 + 60 =
        // 860 and an offset of (1080 - 860) / 2 = 110. No vertical offset is applied.
        int offsetX = (getMeasuredWidth() - gridWidth) / 2;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // GONE children are skipped here, though onMeasure still measures them. Width, height
            // and position come from what onMeasure last stored.
            if (child.getVisibility() != View.GONE) {
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                int childLeft = offsetX + layoutParams.posX;
                int childTop = layoutParams.posY;
                int childRight = childLeft + layoutParams.width;
                int childBottom = childTop + layoutParams.height;
                child.layout(childLeft, childTop, childRight, childBottom);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthGap = this.widthGap;
        int heightGap = this.heightGap;
        int cellWidth = this.cellWidth;
        int cellHeight = this.cellHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            DebugLog.reportError("SimpleCellLayout cannot have UNSPECIFIED dimensions");
            return;
        }

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // With AT_MOST the size becomes exactly the grid size, ignoring the limit. Height is
        // recomputed too, based on the width mode alone. Example: countY 5, cellHeight 240, gap
        // 10, padding 16 and 16 gives 32 + 1200 + 40 = 1272.
        if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = paddingRight + paddingLeft + this.countX * cellWidth + widthGap * (-1 + this.countX);
            heightSize = paddingBottom + paddingTop + this.countY * cellHeight + heightGap * (-1 + this.countY);
        }

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            int cellX = layoutParams.cellX;
            int cellY = layoutParams.cellY;

            // Example: cellX 2, cellWidth 200, gap 20, paddingLeft 10, leftMargin 5 gives width
            // 200 - 5 - rightMargin and posX 10 + 5 + 2 * 220 = 455.
            layoutParams.width = (cellWidth - layoutParams.leftMargin - layoutParams.rightMargin);
            layoutParams.height = (cellHeight - layoutParams.topMargin - layoutParams.bottomMargin);

            layoutParams.posX = (paddingLeft + layoutParams.leftMargin + cellX * (cellWidth + widthGap));
            layoutParams.posY = (paddingTop + layoutParams.topMargin + cellY * (cellHeight + heightGap));

            // Children are measured EXACTLY, so their measured size matches the width and height
            // onLayout uses.
            child.measure(MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // The child's drawing rect is in its own coordinates. Requesting it on screen lets a
        // scrolling parent bring the focused cell into view.
        if (child != null) {
            Rect rect = new Rect();
            child.getDrawingRect(rect);
            requestRectangleOnScreen(rect);
        }
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }
}
