/*
 * Tracks a two-finger rotate gesture and reports its begin and end to a TwoFingerGestureListener.
 * handlePointerDown opens a gesture on a second pointer, copying the event as previousEvent, and
 * postpones the start while shouldIgnore holds, rechecking on each move. handleActionEvent ends
 * the gesture on pointer-up or cancel and refreshes previousEvent during moves. The two handlers
 * share previousEvent, currentEvent, inProgress and moved, and every reset recycles both saved
 * events.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.sp.launcher.TwoFingerGestureListener;

public final class TouchGestureDetector extends GestureTracker {
    public final TwoFingerGestureListener listener;
    /**
     * Holds the last shouldIgnore result: true means the rotate start has been postponed.
     */
    public boolean moved;
    public TouchGestureDetector(Context context, TwoFingerGestureListener listener) {
        super(context);
        this.listener = listener;
    }
    @Override
    public void handlePointerDown(MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (previousEvent != null) {
                    previousEvent.recycle();
                    previousEvent = null;
                }
                if (currentEvent != null) {
                    currentEvent.recycle();
                    currentEvent = null;
                }
                this.inProgress = false;
                this.moved = false;
                // A copy is kept because the framework may recycle the incoming event after
                // dispatch.
                this.previousEvent = MotionEvent.obtain(event);
                updateState(event);
                this.moved = shouldIgnore(event);
                if (!moved) {
                    this.listener.onRotateBegin(this);
                    this.inProgress = true;
                }
            }
            break;
            case MotionEvent.ACTION_MOVE:
                if (this.moved) {
                    this.moved = shouldIgnore(event);
                    if (!moved) {
                        this.listener.onRotateBegin(this);
                        this.inProgress = true;
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void handleActionEvent(MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_UP:
                updateState(event);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // End is reported only when shouldIgnore last returned false.
                if (!moved) {
                    this.listener.onRotateEnd(this);
                }
                if (this.previousEvent != null) {
                    this.previousEvent.recycle();
                    this.previousEvent = null;
                }
                if (this.currentEvent != null) {
                    this.currentEvent.recycle();
                    this.currentEvent = null;
                }
                this.inProgress = false;
                this.moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                updateState(event);
                // previousEvent is replaced only when pressure has not dropped much: 0.5 over 0.6
                // gives 0.83 and resets the baseline, while 0.3 over 0.6 gives 0.5 and keeps the
                // older event.
                if (currentPressure / previousPressure > 0.67F) {
                    this.listener.getClass();
                    this.previousEvent.recycle();
                    this.previousEvent = MotionEvent.obtain(event);
                }
                break;
            default:
                break;
        }
    }
}
