package com.sp.draggablegridviewpager;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import unnamed.ViewSetObserver;

/**
 * A grid of the adapter's views laid out in pages of colCount x rowCount cells, turned by a
 * horizontal swipe. A tap reports the item (onItemClickListener). A long press picks the item up
 * (onItemLongClickListener is told first); dragged over another cell it takes that place, the
 * others move up or down one, and on release onRearrangeListener hears the old and new index.
 * Dragged to the left or right edge, the pager turns the page.
 */
public class DraggableGridViewPager extends ViewGroup {
    /** Hears that the item at oldIndex was moved to newIndex. */
    public interface OnRearrangeListener {
        void onRearrange(int oldIndex, int newIndex);
    }

    /** The page shown, kept across a configuration change. */
    public static class SavedState extends View.BaseSavedState {
        public int position;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }

        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
    }

    public static final int EDGE_SIZE_DP = 40;
    public static final long EDGE_DELAY = 600L;

    public int colCount = 4;
    public int rowCount = 4;
    public Adapter adapter;
    public final ViewSetObserver dataSetObserver = new ViewSetObserver(this, 1);
    public int currentPage;
    public ViewPager.OnPageChangeListener onPageChangeListener;
    public AdapterView.OnItemClickListener onItemClickListener;
    public AdapterView.OnItemLongClickListener onItemLongClickListener;
    public OnRearrangeListener onRearrangeListener;

    public final Scroller scroller;
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int edgeSize;
    public VelocityTracker velocityTracker;
    public float downX;
    public float downY;
    public float lastX;
    public boolean swiping;
    /** The index of the item being dragged, or -1. */
    public int dragIndex = -1;
    /** Where the dragged item was picked up. */
    public int dragStartIndex = -1;
    public long edgeSince = -1;
    public final Runnable longPress = this::startDrag;

    public DraggableGridViewPager(Context context) {
        this(context, null);
    }

    public DraggableGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        edgeSize = (int) (EDGE_SIZE_DP * context.getResources().getDisplayMetrics().density);
        setChildrenDrawingOrderEnabled(true);
    }

    /** The adapter's data changed: one child per item again, built without a convertView. */
    public static void rebuildChildren(DraggableGridViewPager pager) {
        pager.removeAllViews();
        if (pager.adapter != null) {
            for (int i = 0; i < pager.adapter.getCount(); i++) {
                pager.addView(pager.adapter.getView(i, null, pager));
            }
        }
        if (pager.currentPage >= pager.getPageCount()) {
            pager.setCurrentItem(Math.max(0, pager.getPageCount() - 1), false);
        }
        pager.requestLayout();
    }

    public int getPageSize() {
        return colCount * rowCount;
    }

    public int getPageCount() {
        return (getChildCount() + getPageSize() - 1) / getPageSize();
    }

    public int cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / colCount;
    }

    public int cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / rowCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / colCount;
        int cellHeight = (height - getPaddingTop() - getPaddingBottom()) / rowCount;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i == dragIndex) {
                continue;
            }
            View child = getChildAt(i);
            int left = cellLeft(i);
            int top = cellTop(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public int cellLeft(int index) {
        int page = index / getPageSize();
        int column = (index % getPageSize()) % colCount;
        return page * getWidth() + getPaddingLeft() + column * cellWidth();
    }

    public int cellTop(int index) {
        int row = (index % getPageSize()) / colCount;
        return getPaddingTop() + row * cellHeight();
    }

    /** The item under (x, y) of this view on the current page, or -1. */
    public int indexAt(float x, float y) {
        int cellWidth = cellWidth();
        int cellHeight = cellHeight();
        if (cellWidth <= 0 || cellHeight <= 0) {
            return -1;
        }
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) ((y - getPaddingTop()) / cellHeight);
        if (x < getPaddingLeft() || y < getPaddingTop() || column >= colCount || row >= rowCount) {
            return -1;
        }
        int index = currentPage * getPageSize() + row * colCount + column;
        return index < getChildCount() ? index : -1;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The dragged item is drawn last, above the others.
        if (dragIndex < 0 || dragIndex >= childCount) {
            return i;
        }
        if (i == childCount - 1) {
            return dragIndex;
        }
        return i >= dragIndex ? i + 1 : i;
    }

    public void setCurrentItem(int page, boolean smooth) {
        page = Math.max(0, Math.min(page, Math.max(0, getPageCount() - 1)));
        boolean changed = page != currentPage;
        currentPage = page;
        int dx = page * getWidth() - getScrollX();
        if (smooth) {
            scroller.startScroll(getScrollX(), 0, dx, 0, Math.min(Math.abs(dx), 400) + 100);
            invalidate();
        } else {
            scroller.abortAnimation();
            scrollTo(page * getWidth(), 0);
        }
        if (changed && onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(page);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragIndex >= 0 || Math.abs(event.getX() - downX) > touchSlop;
            default:
                return dragIndex >= 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex >= 0) {
                    moveDrag(event.getX(), event.getY());
                } else if (swiping || Math.abs(event.getX() - downX) > touchSlop) {
                    if (!swiping) {
                        swiping = true;
                        removeCallbacks(longPress);
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    float dx = lastX - event.getX();
                    int maxScroll = Math.max(0, (getPageCount() - 1) * getWidth());
                    scrollTo((int) Math.max(0, Math.min(maxScroll, getScrollX() + dx)), 0);
                } else if (Math.abs(event.getY() - downY) > touchSlop) {
                    removeCallbacks(longPress);
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (dragIndex >= 0) {
                    endDrag();
                } else if (swiping) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    int page = currentPage;
                    if (Math.abs(velocity) > minFlingVelocity) {
                        page += velocity < 0 ? 1 : -1;
                    } else {
                        page = Math.round((float) getScrollX() / Math.max(1, getWidth()));
                    }
                    setCurrentItem(page, true);
                } else {
                    int index = indexAt(event.getX(), event.getY());
                    if (index >= 0 && onItemClickListener != null) {
                        onItemClickListener.onItemClick(null, getChildAt(index), index, index);
                    }
                }
                resetTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (dragIndex >= 0) {
                    endDrag();
                }
                setCurrentItem(currentPage, true);
                resetTouch();
                return true;
            default:
                return true;
        }
    }

    public void onTouchDown(MotionEvent event) {
        downX = lastX = event.getX();
        downY = event.getY();
        swiping = false;
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        removeCallbacks(longPress);
        if (indexAt(downX, downY) >= 0) {
            postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
        }
    }

    public void resetTouch() {
        swiping = false;
        edgeSince = -1;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Picks up the item under the finger. */
    public void startDrag() {
        int index = indexAt(downX, downY);
        if (index < 0 || swiping) {
            return;
        }
        View child = getChildAt(index);
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(null, child, index, index);
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        performHapticFeedback(0);
        dragIndex = index;
        dragStartIndex = index;
        child.animate().scaleX(1.2f).scaleY(1.2f).alpha(0.8f).setDuration(150).start();
        invalidate();
    }

    public void moveDrag(float x, float y) {
        View child = getChildAt(dragIndex);
        int left = (int) (getScrollX() + x - child.getWidth() / 2f);
        int top = (int) (y - child.getHeight() / 2f);
        child.layout(left, top, left + child.getWidth(), top + child.getHeight());
        // Held at an edge, the page turns.
        boolean atLeft = x < edgeSize && currentPage > 0;
        boolean atRight = x > getWidth() - edgeSize && currentPage < getPageCount() - 1;
        if (atLeft || atRight) {
            long now = android.os.SystemClock.uptimeMillis();
            if (edgeSince < 0) {
                edgeSince = now;
            } else if (now - edgeSince > EDGE_DELAY) {
                edgeSince = -1;
                setCurrentItem(currentPage + (atLeft ? -1 : 1), true);
            }
            return;
        }
        edgeSince = -1;
        int target = indexAt(x, y);
        if (target >= 0 && target != dragIndex) {
            // The dragged child takes the target's place; the ones between move one step.
            detachViewFromParent(child);
            attachViewToParent(child, target, child.getLayoutParams());
            dragIndex = target;
            requestLayout();
        }
    }

    public void endDrag() {
        View child = getChildAt(dragIndex);
        child.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(150).start();
        int from = dragStartIndex;
        int to = dragIndex;
        dragIndex = -1;
        dragStartIndex = -1;
        requestLayout();
        invalidate();
        if (from != to && onRearrangeListener != null) {
            onRearrangeListener.onRearrange(from, to);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollTo(currentPage * w, 0);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.position = currentPage;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setCurrentItem(saved.position, false);
    }
}
