package unnamed;

/**
 * A task of the coroutine scheduler's queues: when it was submitted (the scheduler's clock) and
 * whether it may block its thread.
 */
public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public boolean blocking;

    public SchedulerTask(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
