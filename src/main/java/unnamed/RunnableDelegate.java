package unnamed;

public final class RunnableDelegate implements Runnable {
    public TaskRunnable3 task;

    @Override
    public final void run() {
        // task must be assigned before this runs.
        task.run();
    }
}
