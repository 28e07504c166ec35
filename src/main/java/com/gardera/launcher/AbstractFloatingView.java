package com.gardera.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A view that floats over the drag layer (the long-press menu, a widget resize frame, an open
 * folder): at most one of each type is open; closing all of them is what every option does first.
 * Types are bit flags.
 */
public abstract class AbstractFloatingView extends LinearLayout {
    public static final int TYPE_FOLDER = 1;
    public static final int TYPE_ACTION_POPUP = 2;
    public static final int TYPE_WIDGETS_BOTTOM_SHEET = 4;
    public static final int TYPE_WIDGET_RESIZE_FRAME = 8;
    public static final int TYPE_ALL = 0xffff;

    public boolean mIsOpen;

    public AbstractFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /** Its close animation has ended: the view leaves the screen (an open folder overrides it). */
    public void onCloseComplete() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    protected abstract boolean isOfType(int type);

    protected abstract void handleClose(boolean animate);

    public final void close(boolean animate) {
        handleClose(animate);
        mIsOpen = false;
    }

    public static AbstractFloatingView getOpenView(LauncherLib launcher, int type) {
        ViewGroup dragLayer = launcher.getDragLayer();
        if (dragLayer == null) {
            return null;
        }
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            if (dragLayer.getChildAt(i) instanceof AbstractFloatingView) {
                AbstractFloatingView view = (AbstractFloatingView) dragLayer.getChildAt(i);
                if (view.isOpen() && view.isOfType(type)) {
                    return view;
                }
            }
        }
        return null;
    }

    public static void closeOpenViews(LauncherLib launcher, boolean animate, int type) {
        ViewGroup dragLayer = launcher.getDragLayer();
        if (dragLayer == null) {
            return;
        }
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            if (dragLayer.getChildAt(i) instanceof AbstractFloatingView) {
                AbstractFloatingView view = (AbstractFloatingView) dragLayer.getChildAt(i);
                if (view.isOpen() && view.isOfType(type)) {
                    view.close(animate);
                }
            }
        }
    }

    public static void closeAllOpenViews(LauncherLib launcher) {
        closeOpenViews(launcher, true, TYPE_ALL);
    }
}
