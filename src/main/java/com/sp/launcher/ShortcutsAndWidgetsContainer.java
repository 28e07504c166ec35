package com.sp.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The item layer of a CellLayout: measures and places each icon or widget in the frame its
 * CellLayout.LayoutParams give for the current cell size.
 */
public class ShortcutsAndWidgetsContainer extends ViewGroup {
    public int cellWidth;
    public int cellHeight;
    public int widthGap;
    public int heightGap;
    public int countX;
    public boolean isHotseat;
    public boolean invertLayoutHorizontally;

    public ShortcutsAndWidgetsContainer(Context context) {
        super(context);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void setCellDimensions(int cellWidth, int cellHeight, int widthGap, int heightGap, int countX) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.widthGap = widthGap;
        this.heightGap = heightGap;
        this.countX = countX;
    }

    /** The item whose cells cover (x, y), or null. */
    public View getChildAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof CellLayout.LayoutParams)) continue;
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            if (lp.cellX <= x && x < lp.cellX + lp.cellHSpan && lp.cellY <= y && y < lp.cellY + lp.cellVSpan) {
                return child;
            }
        }
        return null;
    }

    public void setupLp(CellLayout.LayoutParams lp) {
        lp.setup(cellWidth, cellHeight, widthGap, heightGap, invertLayoutHorizontally, countX);
    }

    public void measureChild(View child) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
        setupLp(lp);
        child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, lp.width), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, lp.height), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof CellLayout.LayoutParams) measureChild(child);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !(child.getLayoutParams() instanceof CellLayout.LayoutParams)) continue;
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof CellLayout.LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new CellLayout.LayoutParams(p);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child != null) {
            android.graphics.Rect r = new android.graphics.Rect();
            child.getDrawingRect(r);
            requestRectangleOnScreen(r);
        }
    }
}
