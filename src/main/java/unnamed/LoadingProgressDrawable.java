package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A drawable whose progress runs from 0 to 1 over duration (TargetActionRunnable kind 15 is one frame;
 * nothing constructs that kind, so the code says no more of it than these members).
 */
public abstract class LoadingProgressDrawable extends Drawable {
    public float progress;
    public long startTime;
    public long duration;
    public boolean running;
    /** The frame task (a TargetActionRunnable of kind 15 on this drawable). */
    public Runnable frameRunnable;
}
