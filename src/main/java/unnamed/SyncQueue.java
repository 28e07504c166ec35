package unnamed;

import java.util.ArrayList;

/**
 * A queue of pending entries guarded by one lock; once closed it takes no more. DispatchRunnable
 * kind 7 walks the pending entries and closes it under the lock.
 */
public final class SyncQueue {
    public final Object lock = new Object();
    public final ArrayList pending = new ArrayList();
    public boolean closed;
}
