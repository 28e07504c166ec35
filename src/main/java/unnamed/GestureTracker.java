package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Base of the two-finger gesture detectors. onTouchEvent hands each event to handlePointerDown
 * until a gesture is in progress and to handleActionEvent while it is. updateState keeps a copy of
 * the current event, the pressures of both events and the vector from the first to the second
 * finger in the previous (start) and the current event.
 */
public abstract class GestureTracker {
    public final Context context;
    public final float edgeSlop;
    public boolean inProgress;
    public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    public float previousPressure;
    public float currentPressure;
    public float startVectorX;
    public float startVectorY;
    public float currentVectorX;
    public float currentVectorY;

    public GestureTracker(Context context) {
        this.context = context;
        this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    public abstract void handlePointerDown(MotionEvent event, int action);

    public abstract void handleActionEvent(MotionEvent event, int action);

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (inProgress) {
            handleActionEvent(event, action);
        } else {
            handlePointerDown(event, action);
        }
        return true;
    }

    /** Drops the kept events and ends the gesture. */
    public void resetState() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        inProgress = false;
    }

    /** Reads the event against previousEvent, which must be set. An event with one finger keeps the last vectors. */
    public void updateState(MotionEvent event) {
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        currentEvent = MotionEvent.obtain(event);
        MotionEvent prev = previousEvent;
        currentPressure = event.getPressure(event.getActionIndex());
        previousPressure = prev.getPressure(prev.getActionIndex());
        if (prev.getPointerCount() > 1) {
            startVectorX = prev.getX(1) - prev.getX(0);
            startVectorY = prev.getY(1) - prev.getY(0);
        }
        if (event.getPointerCount() > 1) {
            currentVectorX = event.getX(1) - event.getX(0);
            currentVectorY = event.getY(1) - event.getY(0);
        }
    }

    /**
     * A gesture with fewer than two fingers, or with a finger within the edge slop of the screen,
     * is not taken (system edge swipes start there).
     */
    public boolean shouldIgnore(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return true;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float right = metrics.widthPixels - edgeSlop;
        float bottom = metrics.heightPixels - edgeSlop;
        float offsetX = event.getRawX() - event.getX();
        float offsetY = event.getRawY() - event.getY();
        for (int i = 0; i < 2; i++) {
            float x = event.getX(i) + offsetX;
            float y = event.getY(i) + offsetY;
            if (x < edgeSlop || y < edgeSlop || x > right || y > bottom) {
                return true;
            }
        }
        return false;
    }
}
