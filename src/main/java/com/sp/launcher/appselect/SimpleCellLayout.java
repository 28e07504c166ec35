package com.sp.launcher.appselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A plain grid of columns x rows cells of cellWidth x cellHeight with the given gaps, centred
 * horizontally. Each child sits in the cell its LayoutParams name and fills it.
 */
public class SimpleCellLayout extends ViewGroup {
    public int cellWidth;
    public int cellHeight;
    public int horizontalGap;
    public int verticalGap;
    public int columns = 4;
    public int rows = 4;

    public SimpleCellLayout(Context context) {
        super(context);
    }

    public SimpleCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The cell of a child: its column and row. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int column;
        public int row;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private int gridWidth() {
        return getPaddingLeft() + getPaddingRight() + columns * cellWidth + Math.max(0, columns - 1) * horizontalGap;
    }

    private int gridHeight() {
        return getPaddingTop() + getPaddingBottom() + rows * cellHeight + Math.max(0, rows - 1) * verticalGap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : gridWidth();
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : gridHeight();
        int childWidth = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offsetX = (getMeasuredWidth() - gridWidth()) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = offsetX + getPaddingLeft() + lp.column * (cellWidth + horizontalGap);
            int top = getPaddingTop() + lp.row * (cellHeight + verticalGap);
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
}
