package com.sp.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A view group of full-size pages laid out side by side (or one above the other when
 * verticalLayout is set), scrolled a page at a time by touch or by snapToPage. Subclasses fill the
 * pages in syncPages/syncPageItems once the data is ready.
 */
public class PagedView extends ViewGroup implements ViewGroup.OnHierarchyChangeListener {
    public static final int INVALID_PAGE = -1;
    public static final int PAGE_SNAP_ANIMATION_DURATION = 550;
    public static final int MIN_SNAP_VELOCITY = 1500;
    public static final int MIN_FLING_VELOCITY = 250;

    /** Touch states: 0 at rest, 1 scrolling, 2/3 previous/next page, 4 reordering, 5 swipe gesture, 6 two fingers. */
    public static final int TOUCH_STATE_REST = 0;
    public static final int TOUCH_STATE_SCROLLING = 1;
    public static final int TOUCH_STATE_PREV_PAGE = 2;
    public static final int TOUCH_STATE_NEXT_PAGE = 3;
    public static final int TOUCH_STATE_REORDERING = 4;
    public static final int TOUCH_STATE_SWIPE = 5;

    public int currentPage;
    public int nextPage = INVALID_PAGE;
    public int touchState = TOUCH_STATE_REST;
    public int touchSlop;
    public int pagingTouchSlop;
    public int maximumVelocity;
    public boolean allowLongPress = true;
    public boolean verticalLayout;
    public boolean overScrollEnabled = true;
    public boolean hotseatMode;
    public boolean isDataReady;
    public boolean pageMoving;
    public int pageSpacing;
    public int maxScrollX;
    public float density;
    public float downMotionX, downMotionY, lastMotionX, lastMotionY;
    public int activePointerId = -1;
    public long scrollStartTime;
    public int scrollDuration = PAGE_SNAP_ANIMATION_DURATION;
    public Scroller scroller;
    public VelocityTracker velocityTracker;
    public PageIndicator pageIndicator;
    public PageSwitchListener pageSwitchListener;
    /** The transition effect applied to the pages as they scroll; none by default. */
    public unnamed.PageTransformer pageTransformer;
    public final Rect viewport = new Rect();

    /** Told when the current page changes. */
    public interface PageSwitchListener {
        void onPageSwitch(View newPage, int newPageIndex);
    }

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Sets up the scroller and the touch constants; subclasses extend it. */
    public void init() {
        if (scroller != null) return;
        scroller = new Scroller(getContext(), new ScrollInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        pagingTouchSlop = configuration.getScaledPagingTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        density = getResources().getDisplayMetrics().density;
        setOnHierarchyChangeListener(this);
        setHapticFeedbackEnabled(false);
    }

    /** The quintic ease-out the pages settle with. */
    public static class ScrollInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1;
        }
    }

    // ---- pages ----

    public int getPageCount() {
        return getChildCount();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int indexToPage(int index) {
        return index;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getNextPage() {
        return nextPage != INVALID_PAGE ? nextPage : currentPage;
    }

    public boolean getVertical() {
        return verticalLayout;
    }

    public float getDensity() {
        return density;
    }

    public int getViewportWidth() {
        return getMeasuredWidth();
    }

    public int getViewportHeight() {
        return getMeasuredHeight();
    }

    public int getChildGap() {
        return 0;
    }

    public void setEnableOverscroll(boolean enable) {
        overScrollEnabled = enable;
    }

    public void setPageSpacing(int spacing) {
        pageSpacing = spacing;
        requestLayout();
    }

    /** Scroll position at which the page sits in the viewport. */
    public int getScrollForPage(int index) {
        View page = getPageAt(index);
        if (page == null) return 0;
        return verticalLayout ? page.getTop() - getPaddingTop() : page.getLeft() - getPaddingLeft();
    }

    public int getScrollPosition() {
        return verticalLayout ? getScrollY() : getScrollX();
    }

    public int getPageSize() {
        return verticalLayout ? getViewportHeight() + pageSpacing : getViewportWidth() + pageSpacing;
    }

    /** How far a page is from the viewport: 0 when shown, -1/1 a page before/after. */
    public float getScrollProgress(int screenCenter, View page, int index) {
        int half = (verticalLayout ? getViewportHeight() : getViewportWidth()) / 2;
        int delta = screenCenter - (getScrollForPage(index) + half);
        int size = Math.max(1, getPageSize());
        float progress = delta / (float) size;
        return Math.max(Math.min(progress, 1.0f), -1.0f);
    }

    public static int getScrollDuration(PagedView pagedView) {
        return pagedView.scrollDuration;
    }

    public void setCurrentPage(int page) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (getChildCount() == 0) return;
        currentPage = Math.max(0, Math.min(page, getPageCount() - 1));
        nextPage = INVALID_PAGE;
        updateCurrentPageScroll();
        notifyPageSwitchListener();
        invalidate();
    }

    public void updateCurrentPageScroll() {
        int offset = getScrollForPage(currentPage);
        if (verticalLayout) scrollTo(0, offset);
        else scrollTo(offset, 0);
        scroller.setFinalX(verticalLayout ? 0 : offset);
        scroller.setFinalY(verticalLayout ? offset : 0);
    }

    public void updateMaxScrollX() {
        int count = getPageCount();
        maxScrollX = count > 0 ? getScrollForPage(count - 1) : 0;
    }

    public void setPageSwitchListener(PageSwitchListener listener) {
        pageSwitchListener = listener;
        if (listener != null) listener.onPageSwitch(getPageAt(currentPage), currentPage);
    }

    public void notifyPageSwitchListener() {
        if (pageSwitchListener != null) {
            pageSwitchListener.onPageSwitch(getPageAt(currentPage), currentPage);
        }
        if (pageIndicator != null) {
            pageIndicator.setActiveMarker(getNextPage(), true);
        }
    }

    public void onPageBeginMoving() {
    }

    public void onPageEndMoving() {
    }

    public boolean isPageMoving() {
        return pageMoving;
    }

    public void pageBeginMoving() {
        if (!pageMoving) {
            pageMoving = true;
            onPageBeginMoving();
        }
    }

    public void pageEndMoving() {
        if (pageMoving) {
            pageMoving = false;
            onPageEndMoving();
        }
    }

    public void onEndReordering() {
        touchState = TOUCH_STATE_REST;
    }

    public String getCurrentPageDescription() {
        return (getNextPage() + 1) + " / " + getPageCount();
    }

    public int getAssociatedLowerPageBound(int page) {
        return Math.max(0, page - 1);
    }

    public int getAssociatedUpperPageBound(int page) {
        return Math.min(page + 1, getPageCount() - 1);
    }

    // ---- data ----

    public void setDataIsReady() {
        isDataReady = true;
    }

    public boolean isDataReady() {
        return isDataReady;
    }

    /** Rebuilds every page: syncPages makes them, syncPageItems fills each one. */
    public void invalidatePageData() {
        invalidatePageData(-1, false);
    }

    public void invalidatePageData(int currentPage, boolean immediateAndOnly) {
        if (!isDataReady) return;
        if (!scroller.isFinished()) scroller.abortAnimation();
        syncPages();
        for (int i = 0; i < getPageCount(); i++) {
            syncPageItems(i, immediateAndOnly);
        }
        if (currentPage > -1) {
            setCurrentPage(Math.min(getPageCount() - 1, currentPage));
        }
        requestLayout();
    }

    public void syncPages() {
    }

    public void syncPageItems(int page, boolean immediate) {
    }

    public void clearPage(int page, boolean immediate) {
        View view = getPageAt(page);
        if (view instanceof ViewGroup) ((ViewGroup) view).removeAllViews();
    }

    // ---- page indicator ----

    public PageIndicator getPageIndicator() {
        return pageIndicator;
    }

    public void setPageIndicator(PageIndicator indicator) {
        pageIndicator = indicator;
        if (indicator != null) {
            indicator.removeAllMarkers(false);
            for (int i = 0; i < getPageCount(); i++) {
                indicator.addMarker(i, getPageIndicatorMarker(i), false, false);
            }
            indicator.setActiveMarker(getNextPage(), false);
        }
    }

    public unnamed.MarkerSpec getPageIndicatorMarker(int pageIndex) {
        return new unnamed.MarkerSpec(0);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        onChildViewAdded(parent, child, true);
    }

    public void onChildViewAdded(View parent, View child, boolean animate) {
        if (pageIndicator != null && child != null) {
            int index = indexOfChild(child);
            pageIndicator.addMarker(index, getPageIndicatorMarker(index), animate, false);
        }
        invalidate();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (pageIndicator != null) {
            pageIndicator.removeMarker(Math.max(0, pageIndicator.markers.size() - 1), true);
        }
        if (currentPage >= getChildCount()) currentPage = Math.max(0, getChildCount() - 1);
        invalidate();
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int pageWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int pageHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int offset = verticalLayout ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (verticalLayout) {
                child.layout(getPaddingLeft(), offset, getPaddingLeft() + w, offset + h);
                offset += h + pageSpacing;
            } else {
                child.layout(offset, getPaddingTop(), offset + w, getPaddingTop() + h);
                offset += w + pageSpacing;
            }
        }
        viewport.set(0, 0, right - left, bottom - top);
        updateMaxScrollX();
        if (scroller.isFinished() && currentPage >= 0 && currentPage < getChildCount()) {
            updateCurrentPageScroll();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int half = (verticalLayout ? getViewportHeight() : getViewportWidth()) / 2;
        screenScrolled((verticalLayout ? t : l) + half);
    }

    public void setPageTransformer(unnamed.PageTransformer transformer) {
        pageTransformer = transformer;
        if (transformer == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View page = getChildAt(i);
                page.setRotationY(0f);
                page.setRotation(0f);
                page.setTranslationX(0f);
                page.setAlpha(1f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            }
        } else {
            screenScrolled(getScrollPosition() + (verticalLayout ? getViewportHeight() : getViewportWidth()) / 2);
        }
    }

    /** Called as the pages scroll, with the center of the viewport; the transition effect runs here. */
    public void screenScrolled(int screenCenter) {
        if (pageTransformer != null) pageTransformer.transformPage(this, screenCenter);
    }

    public void overScroll(float amount) {
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (nextPage != INVALID_PAGE) {
            currentPage = Math.max(0, Math.min(nextPage, getPageCount() - 1));
            nextPage = INVALID_PAGE;
            // The pages may have been laid out again while scrolling: settle on the page itself.
            if (getScrollPosition() != getScrollForPage(currentPage)) updateCurrentPageScroll();
            notifyPageSwitchListener();
            if (touchState == TOUCH_STATE_REST) pageEndMoving();
        }
    }

    // ---- snapping ----

    public void snapToPage(int whichPage) {
        snapToPage(whichPage, PAGE_SNAP_ANIMATION_DURATION);
    }

    public void snapToPage(int whichPage, int duration) {
        whichPage = Math.max(0, Math.min(whichPage, getPageCount() - 1));
        int delta = getScrollForPage(whichPage) - getScrollPosition();
        snapToPage(whichPage, delta, duration);
    }

    public void snapToPage(int whichPage, int delta, int duration) {
        nextPage = whichPage;
        pageBeginMoving();
        if (!scroller.isFinished()) scroller.abortAnimation();
        scrollDuration = duration;
        scrollStartTime = AnimationUtils.currentAnimationTimeMillis();
        if (verticalLayout) scroller.startScroll(0, getScrollY(), 0, delta, duration);
        else scroller.startScroll(getScrollX(), 0, delta, 0, duration);
        if (pageIndicator != null) pageIndicator.setActiveMarker(whichPage, true);
        if (duration == 0) {
            computeScroll();
            computeScroll();
        }
        invalidate();
    }

    public void snapToDestination() {
        snapToPage(getPageNearestToCenterOfScreen());
    }

    public int getPageNearestToCenterOfScreen() {
        int center = getScrollPosition() + (verticalLayout ? getViewportHeight() : getViewportWidth()) / 2;
        int nearest = 0;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getPageCount(); i++) {
            View page = getPageAt(i);
            int pageCenter = verticalLayout ? (page.getTop() + page.getBottom()) / 2 - getPaddingTop() + getPaddingTop()
                    : (page.getLeft() + page.getRight()) / 2;
            int distance = Math.abs(pageCenter - center);
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        return nearest;
    }

    public void scrollLeft() {
        if (getNextPage() > 0) snapToPage(getNextPage() - 1);
    }

    public void scrollRight() {
        if (getNextPage() < getPageCount() - 1) snapToPage(getNextPage() + 1);
    }

    public void completePendingPageChanges() {
        if (nextPage != INVALID_PAGE) {
            int page = nextPage;
            scroller.abortAnimation();
            currentPage = Math.max(0, Math.min(page, getPageCount() - 1));
            nextPage = INVALID_PAGE;
            updateCurrentPageScroll();
            notifyPageSwitchListener();
            pageEndMoving();
        }
    }

    // ---- touch ----

    public void enableLongPress() {
        allowLongPress = true;
    }

    public void disableLongPress() {
        allowLongPress = false;
    }

    public boolean consumeLongPress(View view) {
        return allowLongPress;
    }

    public void cancelCurrentPageLongPress() {
        if (allowLongPress) {
            View page = getPageAt(currentPage);
            if (page != null) page.cancelLongPress();
        }
    }

    /** Starts scrolling once the finger has moved past the slop along the paging axis. */
    public void determineScrollingStart(MotionEvent ev) {
        determineScrollingStart(ev, 1.0f);
    }

    public void determineScrollingStart(MotionEvent ev, float touchSlopScale) {
        checkScrollingStart(ev, touchSlopScale);
    }

    public void checkScrollingStart(MotionEvent ev, float touchSlopScale) {
        int index = ev.findPointerIndex(activePointerId);
        if (index == -1) index = 0;
        float x = ev.getX(index);
        float y = ev.getY(index);
        float primaryDiff = Math.abs(verticalLayout ? y - lastMotionY : x - lastMotionX);
        int slop = Math.round(touchSlopScale * touchSlop);
        if (primaryDiff > slop) {
            touchState = TOUCH_STATE_SCROLLING;
            lastMotionX = x;
            lastMotionY = y;
            pageBeginMoving();
            cancelCurrentPageLongPress();
            ViewParent parent = getParent();
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Gestures across the paging axis (touch state 5); subclasses decide what they do. */
    public void determineGestureStart(MotionEvent ev) {
        determineGestureStart(ev, 1.0f);
    }

    public void determineGestureStart(MotionEvent ev, float touchSlopScale) {
        float dx = Math.abs(ev.getX() - downMotionX);
        float dy = Math.abs(ev.getY() - downMotionY);
        float cross = verticalLayout ? dx : dy;
        if (cross > touchSlop * touchSlopScale) {
            touchState = TOUCH_STATE_SWIPE;
            cancelCurrentPageLongPress();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        acquireVelocityTracker(ev);
        if (getChildCount() <= 0) return super.onInterceptTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && touchState == TOUCH_STATE_SCROLLING) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downMotionX = lastMotionX = ev.getX();
                downMotionY = lastMotionY = ev.getY();
                activePointerId = ev.getPointerId(0);
                allowLongPress = true;
                boolean finishedScrolling = scroller.isFinished()
                        || Math.abs(verticalLayout ? scroller.getFinalY() - scroller.getCurrY()
                                : scroller.getFinalX() - scroller.getCurrX()) < touchSlop;
                if (finishedScrolling) {
                    touchState = TOUCH_STATE_REST;
                    scroller.abortAnimation();
                } else {
                    touchState = TOUCH_STATE_SCROLLING;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId != -1) {
                    determineScrollingStart(ev);
                    // The dock: a move across its paging axis is a swipe (state 5), which its gesture detector takes.
                    if (hotseatMode && touchState == TOUCH_STATE_REST) determineGestureStart(ev);
                    // A page: a move past the slop across the paging axis ends the page's long press, as a scroll does.
                    else if (touchState == TOUCH_STATE_REST && Math.abs(verticalLayout ? ev.getX() - downMotionX : ev.getY() - downMotionY) > touchSlop) cancelCurrentPageLongPress();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchState = TOUCH_STATE_REST;
                allowLongPress = false;
                activePointerId = -1;
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return touchState != TOUCH_STATE_REST;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() <= 0) return super.onTouchEvent(ev);
        acquireVelocityTracker(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) scroller.abortAnimation();
                downMotionX = lastMotionX = ev.getX();
                downMotionY = lastMotionY = ev.getY();
                activePointerId = ev.getPointerId(0);
                if (touchState == TOUCH_STATE_SCROLLING) pageBeginMoving();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == TOUCH_STATE_SCROLLING) {
                    float x = ev.getX();
                    float y = ev.getY();
                    float delta = verticalLayout ? lastMotionY - y : lastMotionX - x;
                    lastMotionX = verticalLayout ? x : lastMotionX - (int) delta;
                    lastMotionY = verticalLayout ? lastMotionY - (int) delta : y;
                    if (verticalLayout) scrollBy(0, (int) delta);
                    else scrollBy((int) delta, 0);
                    if (!overScrollEnabled) clampScroll();
                    else if (getScrollPosition() < 0) overScroll(getScrollPosition());
                    else if (getScrollPosition() > maxScrollX) overScroll(getScrollPosition() - maxScrollX);
                } else {
                    determineScrollingStart(ev);
                    if (hotseatMode && touchState == TOUCH_STATE_REST) determineGestureStart(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == TOUCH_STATE_SCROLLING) {
                    VelocityTracker tracker = velocityTracker;
                    tracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocity = (int) (verticalLayout ? tracker.getYVelocity() : tracker.getXVelocity());
                    float moved = verticalLayout ? ev.getY() - downMotionY : ev.getX() - downMotionX;
                    int pageSize = Math.max(1, verticalLayout ? getViewportHeight() : getViewportWidth());
                    boolean farEnough = Math.abs(moved) > pageSize * 0.4f;
                    boolean fling = Math.abs(moved) > touchSlop && Math.abs(velocity) > MIN_FLING_VELOCITY * density;
                    int page = currentPage;
                    if ((farEnough || fling) && moved > 0 && currentPage > 0) {
                        snapToPage(page - 1);
                    } else if ((farEnough || fling) && moved < 0 && currentPage < getPageCount() - 1) {
                        snapToPage(page + 1);
                    } else {
                        snapToDestination();
                    }
                } else if (touchState == TOUCH_STATE_PREV_PAGE) {
                    snapToPage(Math.max(0, currentPage - 1));
                } else if (touchState == TOUCH_STATE_NEXT_PAGE) {
                    snapToPage(Math.min(getPageCount() - 1, currentPage + 1));
                }
                touchState = TOUCH_STATE_REST;
                activePointerId = -1;
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (touchState == TOUCH_STATE_SCROLLING) snapToDestination();
                touchState = TOUCH_STATE_REST;
                activePointerId = -1;
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void clampScroll() {
        int pos = Math.max(0, Math.min(getScrollPosition(), maxScrollX));
        if (verticalLayout) scrollTo(0, pos);
        else scrollTo(pos, 0);
    }

    private void acquireVelocityTracker(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
