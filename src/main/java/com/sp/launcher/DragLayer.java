package com.sp.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.gardera.launcher.DragControllerLib;
import com.gardera.launcher.InsettableFrameLayout;

import java.util.ArrayList;

/**
 * The launcher's root layer: holds the workspace, the dock and the floating views (open folders,
 * drag views, popups), and gives their positions relative to itself.
 */
public class DragLayer extends InsettableFrameLayout {
    public Launcher launcher;
    public DragControllerLib dragController;
    public TouchCompleteListener touchCompleteListener;
    public int circleRadius;
    public final int[] tmpXY = new int[2];
    public final ArrayList<View> floatingViews = new ArrayList<>();

    /** Told when a touch sequence ends (up or cancel). */
    public interface TouchCompleteListener {
        void onTouchComplete();
    }

    public DragLayer(Context context) {
        this(context, null);
    }

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMotionEventSplittingEnabled(false);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setup(Launcher launcher, DragControllerLib controller) {
        this.launcher = launcher;
        this.dragController = controller;
    }

    /** The descendant's rectangle in this layer's coordinates; returns the scale on the way. */
    public float getDescendantRectRelativeToSelf(View descendant, Rect r) {
        tmpXY[0] = 0;
        tmpXY[1] = 0;
        float scale = getDescendantCoordRelativeToSelf(descendant, tmpXY);
        r.set(tmpXY[0], tmpXY[1], (int) (tmpXY[0] + scale * descendant.getMeasuredWidth()),
                (int) (tmpXY[1] + scale * descendant.getMeasuredHeight()));
        return scale;
    }

    public void getDescendantRect(View descendant, Rect r) {
        getDescendantRectRelativeToSelf(descendant, r);
    }

    public void getRectFor(View view, Rect r) {
        getDescendantRectRelativeToSelf(view, r);
    }

    /** Maps a point of the descendant to this layer, walking up its parents; returns the scale. */
    public float getDescendantCoordRelativeToSelf(View descendant, int[] coord) {
        float scale = 1.0f;
        float[] pt = {coord[0], coord[1]};
        View v = descendant;
        while (v != this && v != null) {
            v.getMatrix().mapPoints(pt);
            scale *= v.getScaleX();
            pt[0] += v.getLeft() - v.getScrollX();
            pt[1] += v.getTop() - v.getScrollY();
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        coord[0] = Math.round(pt[0]);
        coord[1] = Math.round(pt[1]);
        return scale;
    }

    public float getLocationInDragLayer(View child, int[] loc) {
        loc[0] = 0;
        loc[1] = 0;
        return getDescendantCoordRelativeToSelf(child, loc);
    }

    /** The scale from the view's size to the final rectangle's width. */
    public float getDragScale(View view, Rect finalRect) {
        Rect r = new Rect();
        float scale = getDescendantRectRelativeToSelf(view, r);
        return r.width() > 0 ? scale * finalRect.width() / (float) r.width() : scale;
    }

    public boolean isEventOverView(View view, MotionEvent ev) {
        Rect hit = new Rect();
        getDescendantRectRelativeToSelf(view, hit);
        return hit.contains((int) ev.getX(), (int) ev.getY());
    }

    public void setCircleRadius(int radius) {
        circleRadius = radius;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && touchCompleteListener != null) {
            touchCompleteListener.onTouchComplete();
            touchCompleteListener = null;
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragController != null && dragController.isDragging()) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragController != null && dragController.isDragging()) return dragController.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams flp = child.getLayoutParams();
            if (flp instanceof LayoutParams && ((LayoutParams) flp).customPosition) {
                LayoutParams lp = (LayoutParams) flp;
                child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
            }
        }
    }

    /** Frame layout params, or a fixed position (x, y, width, height) when customPosition is set. */
    public static class LayoutParams extends InsettableFrameLayout.LayoutParams {
        public int x;
        public int y;
        public boolean customPosition;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
