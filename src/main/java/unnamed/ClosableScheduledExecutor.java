/*
 * A scheduled thread pool usable in try-with-resources, where close hands it to
 * ExecutorShutdown.shutdown.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ClosableScheduledExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable {
    public static final int MODE_DEFAULT = 0;

    @Override // java.lang.AutoCloseable
    public final void close() {
        ExecutorShutdown.shutdown(this);
    }

    /**
     * i is the core pool size; rejected tasks go to the given handler.
     */
    public ClosableScheduledExecutor(int i, RejectedExecutionHandler rejectedExecutionHandler) {
        super(i, rejectedExecutionHandler);
    }
}
