package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.sp.launcher.TwoFingerGestureListener;

/**
 * Tracks a two-finger pinch: startDistance is the fingers' distance when the second finger comes
 * down, currentDistance the one when a finger goes up (or the gesture is cancelled). onScaleBegin
 * waits, as the rotate detector does, for a move that shouldIgnore no longer holds back.
 */
public final class PinchGestureDetector extends GestureTracker {
    public final TwoFingerGestureListener listener;
    public boolean held;
    public float startDistance;
    public float currentDistance;

    public PinchGestureDetector(Context context, TwoFingerGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    private void begin(MotionEvent event) {
        held = shouldIgnore(event);
        if (!held) {
            startDistance = currentDistance = (float) Math.hypot(currentVectorX, currentVectorY);
            listener.onScaleBegin(this);
            inProgress = true;
        }
    }

    private void reset() {
        resetState();
        held = false;
    }

    @Override
    public void handlePointerDown(MotionEvent event, int action) {
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            reset();
            previousEvent = MotionEvent.obtain(event);
            updateState(event);
            begin(event);
        } else if (action == MotionEvent.ACTION_MOVE && held && previousEvent != null) {
            updateState(event);
            begin(event);
        }
    }

    @Override
    public void handleActionEvent(MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_MOVE:
                updateState(event);
                currentDistance = (float) Math.hypot(currentVectorX, currentVectorY);
                if (action == MotionEvent.ACTION_MOVE) {
                    break;
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                listener.onScaleEnd(this);
                reset();
                break;
            default:
                break;
        }
    }
}
