package unnamed;

/**
 * A job of a TaskQueue, run by TaskRunner. runOnce returns the delay in nanoseconds until it
 * should run again, or -1 when it is done. nextRunNanos is -1 while it is not scheduled.
 */
public abstract class Task extends ScheduledTask {
    public final boolean cancelable;
    public TaskQueue queue;
    public long nextRunNanos = -1L;

    public Task(String name, boolean cancelable) {
        super(name);
        this.cancelable = cancelable;
    }

    public abstract long runOnce();
}
