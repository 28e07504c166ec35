package unnamed;

import java.io.IOException;

/**
 * Holds at most one pending task and how many times it was put off. BackgroundTask3 kind 0
 * flushes it under the holder's lock and clears whatever is still pending after that.
 */
public class PendingStateHolder {
    public Object pendingTask;
    public int pendingCount;

    /** Runs the pending task, if it is one, and drops it. */
    public void flushPending() throws IOException {
        Object task = pendingTask;
        pendingTask = null;
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
    }

    public boolean hasPending() {
        return pendingTask != null;
    }

    public void resetPending() {
        pendingTask = null;
    }
}
