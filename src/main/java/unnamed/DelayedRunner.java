/*
 * Posts one reusable task on a FrameLayout after a 300 ms delay and lets it be withdrawn before it
 * runs; both calls reset pending to false.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class DelayedRunner
{
    public boolean pending;
    public DispatchRunnable2 pendingTask;
    public final FrameLayout frame;

    public DelayedRunner(FrameLayout frame)
    {
        this.frame = frame;
    }

    /**
     * removeCallbacks only works with the very instance that was posted, which is why the task is
     * kept in a field until it is cancelled.
     */
    public final void cancel()
    {
        this.pending = false;
        DispatchRunnable2 runnable = this.pendingTask;
        if (runnable != null)
        {
            this.frame.removeCallbacks(runnable);
            this.pendingTask = null;
        }
    }

    public final void schedule()
    {
        this.pending = false;
        // The task is created once and reused, so repeated schedule calls post the same instance.
        if (this.pendingTask == null)
        {
            this.pendingTask = new DispatchRunnable2(this, 11);
        }

        View view = this.frame;
        DispatchRunnable2 runnable = this.pendingTask;
        LauncherAppState.getInstance(view.getContext()).getClass();
        view.postDelayed(runnable, 300L);
    }
}
