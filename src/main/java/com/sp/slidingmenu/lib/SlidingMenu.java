package com.sp.slidingmenu.lib;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A content view (viewAbove) that slides aside to show a menu (viewBehind) under it: the sidebar
 * of the home screen. The behind offset is how much of the content stays in view while the menu
 * is open.
 */
public class SlidingMenu extends FrameLayout {
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    /** The side a new menu opens from by default: 0 left, 1 right. */
    public static int mode = 0;

    public final CustomViewBehind viewBehind;
    public final CustomViewAbove viewAbove;
    /** Told when a menu has opened or the content is shown again. */
    public CustomViewAbove.Listener menuListener;
    public Handler handler;
    /** Posted by ComponentTask.postDelayedHide: closes the menu. */
    public final Runnable hideRunnable = () -> closeMenu(true);

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewBehind = new CustomViewBehind(context);
        viewAbove = new CustomViewAbove(context);
        viewAbove.owner = this;
        viewBehind.mode = mode;
        // The content may be see-through (the wallpaper), so the menu shows only while it is open.
        viewBehind.setVisibility(View.INVISIBLE);
        addView(viewBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The content that slides. */
    public void setContent(View view) {
        viewAbove.setContent(view);
        showContent(false);
    }

    public View getContent() {
        return viewAbove.content;
    }

    /** The menu view behind the content. */
    public void setMenu(View view) {
        if (viewBehind.content != null)
            viewBehind.removeView(viewBehind.content);
        viewBehind.content = view;
        viewBehind.addView(view);
    }

    /**
     * How much content stays in view while the menu is open: the dimension resId when it is not
     * 0, else px pixels.
     */
    public void setBehindOffset(int resId, int px) {
        viewBehind.behindOffset = resId != 0 ? getContext().getResources().getDimensionPixelSize(resId) : px;
        viewBehind.requestLayout();
        viewAbove.requestLayout();
    }

    public void setTouchModeAbove(int touchMode) {
        viewAbove.touchMode = touchMode;
    }

    public void setSlidingEnabled(boolean enabled) {
        viewAbove.slidingEnabled = enabled;
    }

    public boolean isMenuShowing() {
        return viewAbove.curItem == 0 || viewAbove.curItem == 2;
    }

    /** Opens the menu on the side viewBehind.mode names (the right one for mode 1). */
    public void showMenu(boolean animate) {
        viewAbove.moveToItem(viewBehind.mode == 1 ? 2 : 0, animate, false, 0);
    }

    public void showContent(boolean animate) {
        viewAbove.moveToItem(1, animate, false, 0);
    }

    public void closeMenu(boolean animate) {
        showContent(animate);
    }

    public void toggle(boolean animate) {
        if (isMenuShowing())
            showContent(animate);
        else
            showMenu(animate);
    }

    void onItemChanged(int item) {
        if (item != 1)
            viewBehind.setVisibility(View.VISIBLE);
        if (menuListener != null)
            menuListener.onItemChanged(item);
    }
}
