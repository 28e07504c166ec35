/*
 * Wraps a Runnable as a scheduler task: SchedulerTask keeps the submission time and blocking flag,
 * run() delegates to the wrapped block, and toString reports the block's identity, the time and
 * the blocking mode.
 */
package unnamed;

public final class RunnableSchedulerTask extends SchedulerTask {
    public final Runnable block;

    public RunnableSchedulerTask(long submissionTime, Runnable block, boolean blocking) {
        super(submissionTime, blocking);
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Task[");
        Runnable block = this.block;
        // Uses the identity hash rather than the block's own toString, giving text such as
        // Task[Foo@1b6d3586, 1000, Blocking].
        return builder.append(block.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(block))).append(", ").append(this.submissionTime)
                .append(", ").append(this.blocking ? "Blocking" : "Non-blocking").append(']').toString();
    }
}
