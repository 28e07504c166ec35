/*
 * An abstract RecyclerView base that, once attached, finds its fast scroller and bubble in its
 * grandparent view and hands itself to that scroller. It calls the subclass's updateScroller on
 * attach and before each draw, so the scroller follows the list. Subclasses supply the scroll
 * range, the scroller update and the bubble text. The view registers itself as an item touch
 * listener that never intercepts, and it ignores children's requests to stop intercepting.
 */
package com.gardera.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardera.launcher.views.RecyclerViewFastScroller;

public abstract class BaseRecyclerView extends RecyclerView implements RecyclerView.OnItemTouchListener {

    public RecyclerViewFastScroller fastScroller;

    public abstract int getScrollRange();

    public abstract void updateScroller();

    public abstract String getBubbleText(float scrollY);

    public BaseRecyclerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The height of the area between top and bottom padding where items are shown.
     */
    public final int getVisibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public final void dispatchDraw(Canvas canv) {
        // Runs before the children are drawn on each frame, so the scroller reflects the current
        // scroll position.
        updateScroller();
        super.dispatchDraw(canv);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The layout must place this view two levels below a container holding both ids, because
        // findViewById returns null when an id is absent.
        View parent = (ViewGroup) getParent().getParent();
        fastScroller = parent.findViewById(R.id.fastscroller);
        fastScroller.setRecyclerView(this, parent.findViewById(R.id.fastscroller_bubble));
        updateScroller();
    }

    /**
     * The empty body drops children's disallow-intercept requests, so the RecyclerView keeps its
     * own intercept handling.
     */
    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The listener is added only when the view finishes inflating from XML.
        addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        // Returning false leaves every gesture to normal RecyclerView handling, so the
        // onTouchEvent below is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {
    }
}
