/*
 * Base view for app widgets hosted by the launcher, adding drag and long-press handling. A
 * DelayedRunner is scheduled on touch down. It is cancelled on up, on cancel, on cancelLongPress,
 * or when the drag layer reports the touch complete. While it is pending, the next intercepted
 * event cancels it and is consumed. Drag bounds come from the measured size less mTempRect, and
 * the icon, text and dot hooks of the drag and popup interfaces do nothing.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.sp.launcher.DragLayer;
import com.sp.launcher.Launcher;
import com.gardera.launcher.DeviceProfileSub;
import com.gardera.launcher.dragndrop.DraggableView;
import com.gardera.launcher.popup.ArrowPopupAnchorView;

public abstract class DraggableWidgetHostView extends AppWidgetHostView implements DraggableView, ArrowPopupAnchorView, com.sp.launcher.DragLayer.TouchCompleteListener {
    /**
     * Insets taken off the drag bounds; nothing in this class changes them, so they stay zero and
     * the bounds span the whole measured size.
     */
    private final Rect mTempRect = new Rect();
    private DelayedRunner mLongPressHelper = new DelayedRunner(this);
    private DragLayer mDragLayer;

    @Override
    public boolean canShowView() {
        return true;
    }

    @Override
    public void cancelLongPress() {
        super.cancelLongPress();
        this.mLongPressHelper.cancel();
    }

    @Override
    public ObjectAnimator createTextAlphaAnimator(boolean visible) {
        return null;
    }

    public DraggableWidgetHostView(Context context) {
        super(context);
        // The context must be a Launcher, or the cast throws ClassCastException.
        this.mDragLayer = ((Launcher) context).dragLayer;
    }

    /**
     * Ignores context and hostView and always reports zero padding, reusing rect when one is given
     * and allocating one otherwise.
     */
    public static Rect getDefaultPaddingForWidget(Context context, DraggableWidgetHostView hostView, Rect rect) {
        if (rect == null) {
            return new Rect(0, 0, 0, 0);
        }
        rect.set(0, 0, 0, 0);
        return rect;
    }

    @Override
    public void getSourceVisualDragBounds(Rect rect) {
        getWorkspaceVisualDragBounds(rect);
    }

    @Override
    public View getView() {
        return this;
    }

    public int getViewType() {
        return 1;
    }

    public void getWidgetInset(DeviceProfileSub deviceProfileSub, Rect out) {
        out.setEmpty();
    }

    @Override
    public void getWorkspaceVisualDragBounds(Rect rect) {
        // Scaling by 1.0f leaves the size as it is, so a 300 by 200 widget gives bounds (0, 0,
        // 300, 200).
        int measuredWidth = (int) (getMeasuredWidth() * 1.0f);
        int measuredHeight = (int) (getMeasuredHeight() * 1.0f);
        rect.set(this.mTempRect.left, this.mTempRect.top, measuredWidth - this.mTempRect.right, measuredHeight - this.mTempRect.bottom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true takes the event away from the children once a long press is pending.
        if (this.mLongPressHelper.pending) {
            this.mLongPressHelper.cancel();
            return true;
        }
        int action = motionEvent.getAction();
        // getAction values 0, 1 and 3 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_CANCEL;
        // registering with the drag layer lets onTouchComplete cancel the helper when the gesture
        // ends.
        if (action == 0) {
            this.mLongPressHelper.schedule();
            this.mDragLayer.touchCompleteListener = this;

        } else if (action == 1 || action == 3) {
            this.mLongPressHelper.cancel();
        }
        // Returns false so the children still receive every event not taken by a pending long
        // press.
        return false;
    }

    public void onTouchComplete() {
        this.mLongPressHelper.cancel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 1 || action == 3) {
            this.mLongPressHelper.cancel();
        }
        return false;
    }

    @Override
    public DragPreview prepareDrawDragView() {
        return new DragPreviewImpl(1);
    }

    public void updateAppWidgetSize(Object appWidgetOptions, int minWidth, int minHeight, int maxWidth, int maxHeight) {
    }

    @Override
    public int getDescendantFocusability() {
        return 393216;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public void setIconVisible(boolean visible) {
    }

    @Override
    public float getScaleToResize() {
        return 1.0f;
    }

    @Override
    public void setTextVisibility(boolean visible) {
    }

    @Override
    public boolean shouldTextBeVisible() {
        return false;
    }

    @Override
    public void setForceHideDot(boolean forceHide) {
    }

    @Override
    public void stopBounce() {
    }
}
