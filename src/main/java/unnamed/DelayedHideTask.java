package unnamed;

import android.view.View;

public final class DelayedHideTask {
    /** The widget host view the long press is watched on. */
    public View hostView;
    public boolean pending;
    public DispatchRunnable2 callback;

    /**
     * Safe to call repeatedly. The posted callback is removed from hostView only when one is set,
     * then dropped.
     */
    public final void cancel() {
        this.pending = false;
        DispatchRunnable2 dispatchRunnable2 = this.callback;
        if (dispatchRunnable2 != null) {
            this.hostView.removeCallbacks(dispatchRunnable2);
            this.callback = null;
        }
    }
}
