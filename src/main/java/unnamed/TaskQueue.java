package unnamed;

import java.util.ArrayList;

/**
 * A queue of tasks run one at a time, in order of their due time, by its TaskRunner. All state is
 * guarded by the runner's lock.
 */
public final class TaskQueue extends TaskGroup {
    public final TaskRunner taskRunner;
    public boolean shutdown;
    public Task activeTask;
    /** Scheduled tasks, soonest first. */
    public final ArrayList futureTasks = new ArrayList();
    public boolean cancelRequested;

    public TaskQueue(TaskRunner taskRunner, String name) {
        super(name);
        this.taskRunner = taskRunner;
    }

    /** Runs task after delayNanos; a queue that is shut down takes nothing. */
    public final void schedule(Task task, long delayNanos) {
        synchronized (taskRunner) {
            if (shutdown) {
                return;
            }
            if (reschedule(task, delayNanos, false)) {
                taskRunner.scheduleQueue(this);
            }
        }
    }

    /** Cancels the cancelable tasks, and asks the running one to stop rescheduling. */
    public final void cancelAll() {
        synchronized (taskRunner) {
            if (cancelAllAndDecide()) {
                taskRunner.scheduleQueue(this);
            }
        }
    }

    public final void shutdown() {
        synchronized (taskRunner) {
            shutdown = true;
            if (cancelAllAndDecide()) {
                taskRunner.scheduleQueue(this);
            }
        }
    }

    /**
     * Puts task in its place by due time. A task already due sooner keeps its place. Returns
     * true when it became the head, so the runner must look again.
     */
    public final boolean reschedule(Task task, long delayNanos, boolean recurrence) {
        task.queue = this;
        long now = System.nanoTime();
        long executeNanoTime = now + delayNanos;
        int existing = futureTasks.indexOf(task);
        if (existing != -1) {
            if (task.nextRunNanos <= executeNanoTime) {
                return false;
            }
            futureTasks.remove(existing);
        }
        task.nextRunNanos = executeNanoTime;
        int insertAt = futureTasks.size();
        for (int i = 0; i < futureTasks.size(); i++) {
            if (((Task) futureTasks.get(i)).nextRunNanos - now > delayNanos) {
                insertAt = i;
                break;
            }
        }
        futureTasks.add(insertAt, task);
        return insertAt == 0;
    }

    public final boolean cancelAllAndDecide() {
        if (activeTask != null && activeTask.cancelable) {
            cancelRequested = true;
        }
        boolean canceled = false;
        for (int i = futureTasks.size() - 1; i >= 0; i--) {
            if (((Task) futureTasks.get(i)).cancelable) {
                canceled = true;
                futureTasks.remove(i);
            }
        }
        return canceled;
    }
}
