package com.gardera.launcher.popup;

import android.animation.Animator;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.DragControllerLib;
import com.gardera.launcher.DragOptions;
import com.gardera.launcher.DropTargetLib;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.notification.NotificationContainer;

import java.util.HashMap;
import java.util.List;

/**
 * A popup over the drag layer that opens from an item (its anchor): the long-press menu. It
 * closes when a drag starts or a touch lands outside it; subclasses build the content in
 * populate() and place it by the anchor in updatePosition().
 */
public abstract class PopupContainerWithArrow<T extends LauncherLib> extends AbstractFloatingView
        implements DragControllerLib.DragListenerLib {

    /** The host the popup opened in (mLauncher, also named launcher). */
    public final T mLauncher;
    public final T launcher;
    public ArrowPopupAnchorView mAnchorView;
    public Animator mOpenCloseAnimator;
    public final PopupItemDragHandler mPopupItemDragHandler;
    public NotificationContainer notificationContainer;

    /** Long-press and touch handler of the popup's shortcut rows. */
    public interface PopupItemDragHandler extends View.OnLongClickListener, View.OnTouchListener {
    }

    /** Told of new popup data (notifications, shortcuts) while the popup is open. */
    public class LiveUpdateHandler {
        public final Object first;
        public final Object second;

        public LiveUpdateHandler(Object first, Object second) {
            this.first = first;
            this.second = second;
        }

        public void onDataUpdated(HashMap map) {
        }
    }

    public PopupContainerWithArrow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public PopupContainerWithArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Context c = context;
        while (!(c instanceof LauncherLib) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        mLauncher = c instanceof LauncherLib ? (T) c : null;
        launcher = mLauncher;
        mPopupItemDragHandler = new PopupItemDragHandler() {
            @Override
            public boolean onLongClick(View v) {
                // A row is not dragged out of the popup; the long press only closes it.
                close(true);
                return true;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        };
    }

    @Override
    protected boolean isOfType(int type) {
        return (type & TYPE_ACTION_POPUP) != 0;
    }

    @Override
    protected void handleClose(boolean animate) {
        if (animate) animateClose();
        else onClose();
    }

    /** Closes with an animation; here at once. */
    public void animateClose() {
        onClose();
    }

    /** Takes the popup off the drag layer. */
    public void onClose() {
        mIsOpen = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    /** Fills the popup for the anchor with up to shortcutCount shortcut rows, then opens it. */
    public abstract void populate(ArrowPopupAnchorView anchor, int shortcutCount, List notificationKeys, List systemShortcuts);

    /** The anchor's bounds in the drag layer. */
    public void getTargetBounds(Rect bounds) {
        if (mLauncher != null && mLauncher.getDragLayer() != null && mAnchorView != null) {
            View v = mAnchorView.getView();
            int[] loc = new int[2];
            int[] layerLoc = new int[2];
            v.getLocationInWindow(loc);
            mLauncher.getDragLayer().getLocationInWindow(layerLoc);
            bounds.set(loc[0] - layerLoc[0], loc[1] - layerLoc[1],
                    loc[0] - layerLoc[0] + v.getWidth(), loc[1] - layerLoc[1] + v.getHeight());
        }
    }

    /** Places the popup by its anchor. */
    public void updatePosition() {
    }

    /** A touch the drag layer sees first; true consumes it. */
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /** What must hold before a long press on the anchor turns into a drag; none here. */
    public DragOptions.PreDragCondition getPreDragCondition() {
        return null;
    }

    /** The click listener of the popup's rows. */
    public View.OnClickListener getItemClickListener() {
        return mLauncher != null ? mLauncher.getItemOnClickListener() : null;
    }

    /** Inflates layoutId into parent and adds it there; returns the new view. */
    public View inflateAndAdd(int layoutId, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        parent.addView(view);
        return view;
    }

    public View inflateView(int layoutId, ViewGroup parent) {
        return inflateAndAdd(layoutId, parent);
    }

    /** A drag from the anchor closes the popup at once. */
    @Override
    public void onDragStart(DropTargetLib.DragObjectLib dragObject, DragOptions options) {
        if (mIsOpen) close(false);
    }

    @Override
    public void onDragEnd() {
    }
}
