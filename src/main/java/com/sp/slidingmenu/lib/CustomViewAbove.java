package com.sp.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The content side of a SlidingMenu. It slides sideways to show the menu behind it: item 0 shows
 * the left menu, 1 the content, 2 the right menu. A horizontal drag moves it while slidingEnabled.
 */
public class CustomViewAbove extends FrameLayout {
    /** Told of every item change and of each step of a slide. */
    public interface Listener {
        void onItemChanged(int item);

        default void onSlide(float fractionOpen) {
        }
    }

    public View content;
    public int curItem = 1;
    public boolean slidingEnabled = true;
    public boolean sidebarEnabled;
    /** Set by a view that took the current gesture; the next drag is not the menu's. */
    public boolean unableToDrag;
    /** 0 margin, 1 full screen, 2 none. */
    public int touchMode = 0;
    public Listener pageChangeListener;
    public Listener stateListener;
    public SlidingMenu owner;

    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public CustomViewAbove(Context context) {
        this(context, null);
    }

    public CustomViewAbove(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setContent(View v) {
        if (content != null)
            removeView(content);
        content = v;
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int menuWidth() {
        return owner == null ? getWidth() : owner.viewBehind.getMenuWidth();
    }

    private float offsetOf(int item) {
        switch (item) {
            case 0:
                return menuWidth();
            case 2:
                return -menuWidth();
            default:
                return 0f;
        }
    }

    /** Goes to item (0, 1 or 2); smooth animates. always tells the listeners even if unchanged. */
    public void moveToItem(int item, boolean smooth, boolean always, int velocity) {
        item = Math.max(0, Math.min(2, item));
        if (owner != null) {
            int mode = owner.viewBehind.mode;
            if (item == 0 && mode == 1)
                item = 2;
            else if (item == 2 && mode == 0)
                item = 0;
        }
        boolean changed = item != curItem;
        curItem = item;
        float target = offsetOf(item);
        Runnable hideBehind = () -> {
            if (owner != null && curItem == 1)
                owner.viewBehind.setVisibility(INVISIBLE);
        };
        if (smooth && isLaidOut()) {
            animate().translationX(target).setDuration(250).withEndAction(hideBehind).start();
        } else {
            setTranslationX(target);
            hideBehind.run();
        }
        if (changed || always) {
            if (pageChangeListener != null)
                pageChangeListener.onItemChanged(item);
            if (stateListener != null)
                stateListener.onItemChanged(item);
            if (owner != null)
                owner.onItemChanged(item);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setTranslationX(offsetOf(curItem));
    }

    private boolean canDrag(float x) {
        if (!slidingEnabled || touchMode == 2 || unableToDrag)
            return false;
        // The launcher's drag of an icon or widget keeps the finger.
        if (getContext() instanceof com.sp.launcher.Launcher && ((com.sp.launcher.Launcher) getContext()).dragController.isDragging())
            return false;
        // So does the open resize frame's handle.
        if (getContext() instanceof com.sp.launcher.Launcher && ((com.sp.launcher.Launcher) getContext()).dragLayer.resizeFrame != null
                && ((com.sp.launcher.Launcher) getContext()).dragLayer.resizeFrame.activeHandle != com.sp.launcher.AppWidgetResizeFrame.HANDLE_NONE)
            return false;
        if (curItem != 1)
            return true;
        if (touchMode == 1)
            return true;
        int margin = (int) (48 * getResources().getDisplayMetrics().density);
        return x < margin || x > getWidth() - margin;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A tap on the content while a menu is open closes the menu.
                return curItem != 1 && slidingEnabled;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && canDrag(downX)) {
                    dragging = true;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                unableToDrag = false;
                return false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slidingEnabled)
            return false;
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getX();
                if (!dragging && Math.abs(x - downX) > touchSlop && canDrag(downX))
                    dragging = true;
                if (dragging) {
                    if (owner != null)
                        owner.viewBehind.setVisibility(VISIBLE);
                    float min = offsetOf(owner == null || owner.viewBehind.mode != 0 ? 2 : 1);
                    float max = offsetOf(owner == null || owner.viewBehind.mode != 1 ? 0 : 1);
                    float t = Math.max(min, Math.min(max, getTranslationX() + x - lastX));
                    setTranslationX(t);
                    if (pageChangeListener != null && menuWidth() > 0)
                        pageChangeListener.onSlide(Math.abs(t) / menuWidth());
                }
                lastX = x;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float v = velocityTracker.getXVelocity();
                    float t = getTranslationX();
                    int w = menuWidth();
                    int item;
                    if (Math.abs(v) > 1000) {
                        item = v > 0 ? (curItem == 2 ? 1 : 0) : (curItem == 0 ? 1 : 2);
                        if (owner != null && ((item == 0 && owner.viewBehind.mode == 1) || (item == 2 && owner.viewBehind.mode == 0)))
                            item = 1;
                    } else
                        item = t > w / 2f ? 0 : (t < -w / 2f ? 2 : 1);
                    moveToItem(item, true, false, (int) v);
                } else if (curItem != 1) {
                    moveToItem(1, true, false, 0);
                }
                dragging = false;
                unableToDrag = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                if (dragging)
                    moveToItem(curItem, true, true, 0);
                dragging = false;
                unableToDrag = false;
                return true;
        }
        return false;
    }
}
