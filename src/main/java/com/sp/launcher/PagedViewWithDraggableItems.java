package com.sp.launcher;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.gardera.launcher.PendingAddItemInfo;
import com.gardera.launcher.widget.PendingAddWidgetInfo;

import unnamed.DrawerCellLayout;
import unnamed.DrawerGridPage;
import unnamed.DrawerPagedLayout;
import unnamed.LockedDialogHelper;
import unnamed.SwipeGestureDetector;
import unnamed.SwipeGestureListener;
import unnamed.LauncherUtils;

/**
 * Paged view whose items can be long-pressed for dragging; it decides per gesture between
 * horizontal paging (touch state 1), vertical fling handling (touch state 5) and an item long
 * press.
 */
public abstract class PagedViewWithDraggableItems extends PagedView implements View.OnLongClickListener, View.OnTouchListener, SwipeGestureListener {
    /** Set while a touch that may open the drawer's search from a downward swipe is under way. */
    public static boolean isDrawerDownSearch;
    public final Launcher launcher;
    public final SwipeGestureDetector gestureHandler; // Handles vertical drags while in touch state 5
    public float scrollRatio;
    public float downX; // Touch-down position
    public float downY; // Touch-down position
    public boolean longClickHandled; 
    public boolean touchActive; 
    public boolean draggableItemsEnabled = false;
    public boolean childDraggable;
    public View lastTouchedView; 

    /** The grid of an icon page (columns, rows) and the pages' padding. */
    public int mCellCountX, mCellCountY;
    public int mPageLayoutPaddingTop, mPageLayoutPaddingBottom, mPageLayoutPaddingLeft, mPageLayoutPaddingRight;
    /** The first and last page index getVisiblePages found. */
    public final int[] mTempVisiblePagesRange = new int[2];
    public boolean mForceDrawAllChildrenNextFrame;
    public boolean mFadeInAdjacentScreens = true;
    public boolean mCenterPagesVertically = true;
    /** Off while the pages are rebuilt, so no page animates in or out. */
    public boolean pagedViewAnimationsEnabled = true;

    public void enablePagedViewAnimations() {
        pagedViewAnimationsEnabled = true;
    }

    public void disablePagedViewAnimations() {
        pagedViewAnimationsEnabled = false;
    }

    /** Over-scroll past the first or last page, felt twice as strongly as the plain kind. */
    public void acceleratedOverScroll(float amount) {
        super.overScroll(amount * 2f);
    }

    /** A page is drawn when it is shown and not fully transparent. */
    public boolean shouldDrawChild(View child) {
        return child != null && child.getVisibility() == VISIBLE && child.getAlpha() > 0f;
    }

    /**
     * The first and last page (by page index) any part of which is inside the viewport, into
     * range; both -1 when there are no pages.
     */
    public void getVisiblePages(int[] range) {
        range[0] = -1;
        range[1] = -1;
        int viewStart = verticalLayout ? getScrollY() : getScrollX();
        int viewEnd = viewStart + (verticalLayout ? getHeight() : getWidth());
        for (int i = 0; i < getPageCount(); i++) {
            View page = getPageAt(i);
            if (page == null) continue;
            int start = verticalLayout ? page.getTop() : page.getLeft();
            int end = verticalLayout ? page.getBottom() : page.getRight();
            if (end > viewStart && start < viewEnd) {
                if (range[0] == -1) range[0] = i;
                range[1] = i;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears per-gesture state so a stale touched view or consumed long press does not carry
        // into the next attach.
        longClickHandled = false;
        lastTouchedView = null;
        touchActive = false;
        super.onDetachedFromWindow();
    }

    /**
     * ACTION_DOWN resets the per-gesture flags. ACTION_MOVE is checked for long-press cancel only
     * while not paging, no long press is consumed yet and a touch is active. ACTION_UP and
     * ACTION_CANCEL clear the drawer search flag. Other actions are ignored.
     */
    public final void updateTouchState(MotionEvent ev) {
        // Masking with ACTION_MASK strips the pointer index bits, the same as getActionMasked().
        int actionMasked = MotionEvent.ACTION_MASK & ev.getAction();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                isDrawerDownSearch = false;
            }
            if (actionMasked == MotionEvent.ACTION_MOVE && this.touchState != 1 && !this.longClickHandled && this.touchActive) {
                cancelLongPressIfMoved(ev);
                return;
            }
            return;
        }
        this.longClickHandled = false;
        this.lastTouchedView = null;
        this.touchActive = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        updateTouchState(ev);
        // Nothing is intercepted early once a long press was consumed, no touch is active,
        // dragging is off or the drawer has no pages.
        if (this.longClickHandled || !this.touchActive || !this.draggableItemsEnabled || this.launcher.appsCustomizeContent.getChildCount() <= 0) {
            this.childDraggable = false;
        } else {
            this.childDraggable = false;
            AppsCustomizePagedView appsView = this.launcher.appsCustomizeContent;
            // Children are looked up in reverse page order, e.g. 3 children on page 0 gives child
            // 2.
            View childAt = appsView.getChildAt((appsView.getChildCount() - 1) - appsView.getCurrentPage());
            if (childAt instanceof DrawerGridPage) {
                this.childDraggable = ((DrawerGridPage)childAt).isScrolling;
            } else if (childAt instanceof DrawerPagedLayout) {
                this.childDraggable = ((DrawerPagedLayout)childAt).isScrolling;
            } else if (childAt instanceof DrawerCellLayout) {
                this.childDraggable = ((DrawerCellLayout)childAt).isScrolling;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
            // A page that is not scrolling keeps the events, so its items can still be touched.
            if (!this.childDraggable) {
                return false;
            } 
        }
        int actionMasked = ev.getAction() & MotionEvent.ACTION_MASK;
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            // An upward move (y below the down point) on a scrolling page is left to the child;
            // everything else goes to the pager.
            if (actionMasked != MotionEvent.ACTION_MOVE || !this.childDraggable || ev.getY() - this.downY >= 0.0f) {
                return super.onInterceptTouchEvent(ev);
            }
            return false;
        }
        this.downX = ev.getX();
        this.downY = ev.getY();
        isDrawerDownSearch = true;
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returns true only for the first call after an ACTION_DOWN; later calls return false until
     * updateTouchState resets the flag.
     */
    public boolean consumeLongPress(View view) {
        boolean i = this.longClickHandled;
        this.longClickHandled = true;
        return !i;
    }

    public PagedViewWithDraggableItems(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PagedViewWithDraggableItems(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context must be a Launcher, or this cast throws.
        this.launcher = (Launcher) context;
        this.gestureHandler = new SwipeGestureDetector();
        this.gestureHandler.listener = this;
    }

    @Override
    public final void OnFling(int flingType) {
        // Only fling type 4 during the vertical state 5 reaches the launcher.
        if (this.touchState == 5 && flingType == 4) {
            Launcher launcher = this.launcher;
            if (launcher != null) {
                launcher.onVerticalFling(true);
            }
        }
    }

    @Override
    public final void determineGestureStart(MotionEvent motionEvent) {
        //start gesture coordinates selection
        float nx = motionEvent.getX() - this.downX;
        float ny = motionEvent.getY() - this.downY;
        // The angle below is measured from the vertical: 0 is straight up or down, π/2 is
        // horizontal.
        float dx = Math.abs(nx);
        float dy = Math.abs(ny);
        // With no vertical movement nothing happens, not even the long-press cancel.
        if (Float.compare(dy, 0) != 0) {
            float aan = (float) Math.atan(dx / dy);
            // Passing the touch slop on either axis cancels the page's long press before the
            // direction is judged.
            if (dx > this.touchSlop || dy > this.touchSlop) {
                cancelCurrentPageLongPress();
            }
            // Above 60 degrees no gesture starts; between 30 and 60 degrees the start threshold is scaled
            if (!(aan > 1.0471976F)) {
                if (aan > 0.5235988F) {
                    // Example: at 45 degrees the threshold factor is 1 + 4·√0.5 ≈ 3.83, rising to
                    // 5 at 60 degrees.
                    super.determineGestureStart(motionEvent, ((float) Math.sqrt((aan - 0.5235988F) / 0.5235988F) * 4) + 1);
                    return;
                }

                super.determineGestureStart(motionEvent);
                return;
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        Launcher launcher = this.launcher;
        if (view.isInTouchMode()) {
            if (view.getTag() instanceof PendingAddWidgetInfo) {
                PendingAddItemInfo itemInfo = (PendingAddWidgetInfo) view.getTag();
                // On API 23 and above, for the two listed brands, long-pressing this one widget
                // package shows a toast and consumes the press without a drag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String brand = Build.BRAND;
                    if (brand.equals("HONOR") || brand.equals("HUAWEI")) {
                        if (itemInfo != null && itemInfo.componentName.getPackageName().equals("com.huawei.android.totemweather")) {
                            Toast.makeText(launcher, "Failed, please choose the other widget", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                }
            }
            // No long press while a page change is pending or the workspace is switching state.
            if (this.nextPage != -1 || launcher.workspace.isSwitchingState()) {
                return false;
            }
            LauncherModel appsModel = launcher.model;
            // Read under the model lock: while the loader is still loading the items or the apps,
            // there is no long press.
            synchronized (appsModel.lock) {
                if (!appsModel.workspaceLoaded || !appsModel.allAppsLoaded) {
                    return false;
                }
            }
            // A locked desktop shows a tip and consumes the press, unless isCacheFresh allows it
            // through.
            if (!LauncherUtils.isDesktopLocked(launcher) || LauncherUtils.isCacheFresh()) {
                return consumeLongPress(view);
            }
            LockedDialogHelper.show(launcher, launcher.rootView);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent paramMotionEvent) {
        // Records the touched child so a later vertical move can cancel its long press; returning
        // false lets the child still handle the event.
        this.lastTouchedView = view;
        this.touchActive = true;
        return false;
    }

    /**
     * Cancels the long press when the move is mostly vertical and beyond slop. Example: dx 10, dy
     * 30 gives ratio 3, which cancels if scrollRatio is below 3. dx 0 gives infinity, so a purely
     * vertical move counts.
     */
    public void cancelLongPressIfMoved(MotionEvent motionEvent) {
        int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
        float x = motionEvent.getX(pointerIndex);
        float y = motionEvent.getY(pointerIndex);
        int dx = (int) Math.abs(x - this.lastMotionX);
        int dy = (int) Math.abs(y - this.lastMotionY);
        boolean yp = dy > this.touchSlop;
        if (((float) dy / dx) > this.scrollRatio && yp && this.lastTouchedView != null) {
            consumeLongPress(this.lastTouchedView);
            // allowLongPress is cleared so the page's long press is cancelled only once per
            // gesture.
            if (this.allowLongPress) {
                this.allowLongPress = false;
                View currentView = getPageAt(this.currentPage);
                if (currentView != null) {
                    currentView.cancelLongPress();
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        updateTouchState(ev);
        // In state 5, ACTION_UP clears the drawer flag and, like a move, is judged by its distance
        // from the down point.
        if (this.touchState == 5) {
            int actionMasked = ev.getAction() & MotionEvent.ACTION_MASK;
            if (actionMasked == MotionEvent.ACTION_UP) {
                isDrawerDownSearch = false;
            } else if (actionMasked != MotionEvent.ACTION_MOVE) {
                return super.onTouchEvent(ev);
            }
            float y = ev.getY() - this.downY;
            // Downward or level movement is fed to the fling detector and consumed; upward
            // movement goes to the pager.
            if (y >= 0.0f) {
                if (y > 1.0f) {
                    Math.sqrt((double) y);
                }
                this.gestureHandler.onTouchEvent(ev);
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public final void determineScrollingStart(MotionEvent motionEvent) {
        // Once a long press is consumed, paging cannot start for the rest of the gesture.
        if (!this.longClickHandled) {
            if (this.draggableItemsEnabled && getChildCount() > 1) {
                int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                float x = motionEvent.getX(findPointerIndex);
                float y = motionEvent.getY(findPointerIndex);
                int dx = (int) Math.abs(x - this.lastMotionX);
                int dy = (int) Math.abs(y - this.lastMotionY);
                boolean yMoved = dy > this.touchSlop;
                boolean xMoved = dx > this.touchSlop;
                // Paging starts once the horizontal slop is crossed and dx/dy exceeds scrollRatio
                // or only the horizontal slop is crossed. This only sets state 1 and never resets
                // it.
                if (xMoved && ((((float) dx) / ((float) dy)) > this.scrollRatio || !yMoved)) {
                    this.touchState = 1;
                }
            } else {
                super.determineScrollingStart(motionEvent);
            }
        }
    }
}
