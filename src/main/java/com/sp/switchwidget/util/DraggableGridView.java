package com.sp.switchwidget.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import java.util.ArrayList;

import unnamed.ComponentTask;

/**
 * The switch widget settings' grid of switch tiles: showFlag columns, padding px between and
 * around the tiles, tiles in the order of list. While dragEnabled is set, a long press picks a
 * tile up; it follows the finger and the others make room, so list takes the new order. While
 * dynamic is set the tiles shake (editing). callback holds the screen (its target).
 */
public class DraggableGridView extends ViewGroup {
    public boolean dynamic;
    public boolean dragEnabled;
    public int showFlag = 4;
    public int touchSlop;
    public int padding;
    public ComponentTask callback;
    public final ArrayList<View> list = new ArrayList<>();
    /** The same list, as the shake step reads it. */
    public final ArrayList<View> views = list;
    public boolean shaking;

    private int cellWidth;
    private int cellHeight;
    private View dragged;
    private float downX, downY;
    private boolean longPressFired;
    private final Runnable longPress = () -> {
        longPressFired = true;
        dragged = childAt(downX, downY);
        if (dragged != null) {
            dragged.bringToFront();
            dragged.setAlpha(0.7f);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    };

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The small back-and-forth rotation of a tile in editing. */
    public static RotateAnimation createShakeAnimation() {
        RotateAnimation shake = new RotateAnimation(-2f, 2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        shake.setDuration(120);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(Animation.INFINITE);
        return shake;
    }

    /** Called once the tiles have started shaking. */
    public void onShakeStarted() {
        shaking = true;
    }

    private int columns() {
        return Math.max(1, showFlag);
    }

    private ArrayList<View> ordered() {
        ArrayList<View> out = new ArrayList<>(list);
        for (int i = 0; i < getChildCount(); i++) {
            if (!out.contains(getChildAt(i))) {
                out.add(getChildAt(i));
            }
        }
        return out;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cols = columns();
        cellWidth = Math.max(0, (width - padding * (cols + 1)) / cols);
        cellHeight = 0;
        int childSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
        }
        int rows = (getChildCount() + cols - 1) / cols;
        setMeasuredDimension(width, rows * cellHeight + (rows + 1) * padding);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ArrayList<View> order = ordered();
        int cols = columns();
        for (int i = 0; i < order.size(); i++) {
            View child = order.get(i);
            if (child == dragged) {
                continue;
            }
            int left = padding + (i % cols) * (cellWidth + padding);
            int top = padding + (i / cols) * (cellHeight + padding);
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }

    private View childAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            if (x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) {
                return c;
            }
        }
        return null;
    }

    /** The slot under a point: its index in the order, clamped to the tiles. */
    private int slotAt(float x, float y) {
        int cols = columns();
        int col = Math.min(cols - 1, Math.max(0, (int) ((x - padding) / Math.max(1, cellWidth + padding))));
        int row = Math.max(0, (int) ((y - padding) / Math.max(1, cellHeight + padding)));
        return Math.min(list.size() - 1, row * cols + col);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragEnabled) {
            return false;
        }
        handle(ev);
        return dragged != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragEnabled) {
            return false;
        }
        handle(ev);
        return true;
    }

    private void handle(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                longPressFired = false;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) {
                    if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                        removeCallbacks(longPress);
                    }
                    break;
                }
                dragged.setTranslationX(ev.getX() - downX);
                dragged.setTranslationY(ev.getY() - downY);
                int from = list.indexOf(dragged);
                int to = list.isEmpty() ? -1 : slotAt(ev.getX(), ev.getY());
                if (from >= 0 && to >= 0 && to != from) {
                    list.remove(from);
                    list.add(to, dragged);
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (dragged != null) {
                    dragged.setTranslationX(0);
                    dragged.setTranslationY(0);
                    dragged.setAlpha(1f);
                    dragged = null;
                    requestLayout();
                }
                break;
            default:
        }
    }
}
