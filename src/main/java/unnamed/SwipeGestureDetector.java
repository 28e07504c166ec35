package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;

/**
 * Turns a touch sequence into one swipe direction for its listener: 1 left, 2 right, 3 up, 4
 * down. A move counts when it is longer than MIN_DISTANCE pixels or faster than MIN_VELOCITY
 * pixels a second along its main axis; a shorter, slower move reports nothing.
 */
public final class SwipeGestureDetector {
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 2;
    public static final int SWIPE_UP = 3;
    public static final int SWIPE_DOWN = 4;
    public static final float MIN_DISTANCE = 50f;
    public static final float MIN_VELOCITY = 500f;

    public SwipeGestureListener listener;
    public float downX, downY;
    public boolean tracking;
    public VelocityTracker velocityTracker;

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tracking = true;
                if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
                velocityTracker.clear();
                velocityTracker.addMovement(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) velocityTracker.addMovement(event);
                return tracking;
            case MotionEvent.ACTION_UP: {
                if (!tracking) return false;
                tracking = false;
                float vx = 0, vy = 0;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    vx = velocityTracker.getXVelocity();
                    vy = velocityTracker.getYVelocity();
                }
                int direction = directionOf(event.getX() - downX, event.getY() - downY, vx, vy);
                if (direction != 0 && listener != null) listener.OnFling(direction);
                return direction != 0;
            }
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                return false;
            default:
                return tracking;
        }
    }

    /** The swipe a move of (dx, dy) at velocity (vx, vy) makes, or 0 for none. */
    public static int directionOf(float dx, float dy, float vx, float vy) {
        if (Math.abs(dx) > Math.abs(dy)) {
            if (Math.abs(dx) < MIN_DISTANCE && Math.abs(vx) < MIN_VELOCITY) return 0;
            return dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT;
        }
        if (Math.abs(dy) < MIN_DISTANCE && Math.abs(vy) < MIN_VELOCITY) return 0;
        return dy < 0 ? SWIPE_UP : SWIPE_DOWN;
    }
}
