package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.drawable.Drawable;

/**
 * A drawable that animates to targetState frame by frame (TargetActionRunnable kind 9 is one frame;
 * nothing constructs that kind, so the code says no more of it than these members).
 */
public abstract class StateTransitionDrawable extends Drawable {
    public long startTime;
    public long duration;
    public int targetState;
    public boolean running;
    public TimeInterpolator interpolator;
    /** The frame task (a TargetActionRunnable of kind 9 on this drawable). */
    public Runnable frameRunnable;

    /** Draws the transition at progress (0..1) towards state. */
    public abstract void applyProgress(float progress, int state);
}
