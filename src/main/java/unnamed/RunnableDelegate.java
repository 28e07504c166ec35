/*
 * Forwards run to the TargetActionRunnable in `task`, which must be set before run is called.
 */
package unnamed;

public final class RunnableDelegate implements Runnable {
    public TargetActionRunnable task;

    @Override
    public final void run() {
        task.run();
    }
}
