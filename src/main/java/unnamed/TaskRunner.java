/*
 * Schedules tasks from named TaskQueues onto a thread pool, keeping at most one active task per
 * queue. Queues with pending work sit in readyQueues and queues running a task in busyQueues; both
 * lists, the coordinator fields and the queues' task state are used under this runner's monitor.
 * Pool threads take work through nextTask and run it with runTask. finishTask then reschedules the
 * task and requeues its queue, and scheduleQueue either wakes a waiting coordinator or starts
 * another pool thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import okhttp3.internal.Util;

public final class TaskRunner {
    public static final TaskRunner defaultRunner = new TaskRunner(new ComponentTask(new ThreadFactoryHolder(Util.okHttpName + " TaskRunner", true)));
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());
    /**
     * True while one thread sleeps in nextTask until the earliest future task is due;
     * coordinatorWakeUpAt is that nanoTime deadline.
     */
    public boolean coordinatorWaiting;
    public long coordinatorWakeUpAt;
    public final ComponentTask backend;
    public int nextQueueId;
    public final TaskDispatcher runnable;
    public final ArrayList readyQueues = new ArrayList();
    public final ArrayList busyQueues = new ArrayList();

    public TaskRunner(ComponentTask componentTask) {
        this.backend = componentTask;
        // Queue names start at Q10000 and count up.
        this.nextQueueId = 10000;
        this.runnable = new TaskDispatcher(this, 1);
    }

    /**
     * Runs the task outside the lock, renaming the thread to the task name and restoring it
     * afterwards. A throwing task is finished with -1, so it is not rescheduled, and the error is
     * rethrown.
     */
    public static final void runTask(TaskRunner taskRunner, Task task) {
        byte[] bArr = Util.EMPTY_BYTE_ARRAY;
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        currentThread.setName(task.name);
        long delayNanos;
        try {
            delayNanos = task.runOnce();
        } catch (Throwable th) {
            synchronized (taskRunner) {
                taskRunner.finishTask(task, -1L);
            }
            currentThread.setName(name);
            throw th;
        }
        synchronized (taskRunner) {
            taskRunner.finishTask(task, delayNanos);
        }
        currentThread.setName(name);
    }

    /**
     * The caller must hold this runner's lock. Only the queue's active task may finish; anything
     * else fails the check. The task is rescheduled after delayNanos unless it is -1, a cancel was
     * requested while it ran, or the queue is shut down.
     */
    public final void finishTask(Task task, long delayNanos) {
        byte[] bArr = Util.EMPTY_BYTE_ARRAY;
        TaskQueue taskQueue = task.queue;
        if (taskQueue.activeTask == task) {
            boolean cancelRequested = taskQueue.cancelRequested;
            taskQueue.cancelRequested = false;
            taskQueue.activeTask = null;
            this.busyQueues.remove(taskQueue);
            if (delayNanos != -1 && !cancelRequested && !taskQueue.shutdown) {
                taskQueue.reschedule(task, delayNanos, true);
            }
            if (!taskQueue.futureTasks.isEmpty()) {
                this.readyQueues.add(taskQueue);
            }
            return;
        }
        throw new IllegalStateException("Check failed.");
    }

    /**
     * Must be called with the lock held, since it uses wait and notify on this object. Returns the
     * first due task found, or null when nothing is queued or another thread already coordinates.
     */
    public final Task nextTask() {
        byte[] bArr = Util.EMPTY_BYTE_ARRAY;
        while (true) {
            ArrayList readyQueues = this.readyQueues;
            if (readyQueues.isEmpty()) {
                return null;
            }
            long now = System.nanoTime();
            Iterator iterator = readyQueues.iterator();
            long minDelayNanos = Long.MAX_VALUE;
            Task readyTask = null;
            boolean multipleReadyTasks = false;
            while (iterator.hasNext()) {
                // Only the head of each queue is checked: with now at 100 and nextRunNanos at 150
                // the delay is 50 ns, while a past time clamps to 0 and counts as due.
                Task candidate = (Task) ((TaskQueue) iterator.next()).futureTasks.get(0);
                long delayNanos = Math.max(0L, candidate.nextRunNanos - now);
                if (delayNanos > 0L) {
                    minDelayNanos = Math.min(delayNanos, minDelayNanos);
                    continue;
                }
                // A second due task ends the scan, because it alone is enough to start another
                // thread.
                if (readyTask != null) {
                    multipleReadyTasks = true;
                    break;
                }
                readyTask = candidate;
            }
            ArrayList busyQueues = this.busyQueues;
            if (readyTask != null) {
                byte[] bArr2 = Util.EMPTY_BYTE_ARRAY;
                // Claims the task: -1 marks it as not scheduled, and its queue moves from ready to
                // busy until finishTask.
                readyTask.nextRunNanos = -1L;
                TaskQueue taskQueue = readyTask.queue;
                taskQueue.futureTasks.remove(readyTask);
                readyQueues.remove(taskQueue);
                taskQueue.activeTask = readyTask;
                busyQueues.add(taskQueue);
                // start another thread if more work is ready or nobody is coordinating
                if (multipleReadyTasks || !this.coordinatorWaiting && !readyQueues.isEmpty()) {
                    ((ThreadPoolExecutor) this.backend.target).execute(this.runnable);
                }
                return readyTask;
            }
            if (this.coordinatorWaiting) {
                // Another thread already waits; it is woken only if something falls due before its
                // deadline.
                if (minDelayNanos < this.coordinatorWakeUpAt - now) {
                    notify();
                }
                return null;
            }
            this.coordinatorWaiting = true;
            this.coordinatorWakeUpAt = now + minDelayNanos;
            try {
                // Splits the delay for wait(ms, nanos): 2,500,000 ns becomes 2 ms and 500,000 ns.
                long waitMs = minDelayNanos / 1000000L;
                long waitNanos = minDelayNanos - 1000000L * waitMs;
                if (waitMs > 0L || minDelayNanos > 0L) {
                    wait(waitMs, (int) waitNanos);
                }
            } catch (InterruptedException e) {
                // On interruption every queue is cancelled, and ready queues left empty are
                // dropped; the loop then scans again.
                for (int i = busyQueues.size() - 1; -1 < i; i--) {
                    ((TaskQueue) busyQueues.get(i)).cancelAll();
                }
                for (int i = readyQueues.size() - 1; -1 < i; i--) {
                    TaskQueue taskQueue = (TaskQueue) readyQueues.get(i);
                    taskQueue.cancelAll();
                    if (taskQueue.futureTasks.isEmpty()) {
                        readyQueues.remove(i);
                    }
                }
            } finally {
                this.coordinatorWaiting = false;
            }
        }
    }

    public void scheduleQueue(TaskQueue taskQueue) {
        byte[] bArr = Util.EMPTY_BYTE_ARRAY;
        // A queue with an active task stays out of readyQueues; finishTask adds it back when that
        // task ends.
        if (taskQueue.activeTask == null) {
            if (taskQueue.futureTasks.isEmpty()) {
                this.readyQueues.remove(taskQueue);
            } else if (!this.readyQueues.contains(taskQueue)) {
                this.readyQueues.add(taskQueue);
            }
        }
        // The caller must hold the lock for notify. A waiting coordinator rescans; otherwise a
        // pool thread is started.
        if (this.coordinatorWaiting) {
            notify();
        } else {
            ((ThreadPoolExecutor) this.backend.target).execute(this.runnable);
        }
    }

    public final TaskQueue newQueue() {
        int queueId;
        synchronized (this) {
            queueId = this.nextQueueId;
            this.nextQueueId = queueId + 1;
        }
        return new TaskQueue(this, "Q" + queueId);
    }
}
