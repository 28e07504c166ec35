package unnamed;

import android.os.Looper;
import android.os.MessageQueue;
import android.util.Pair;

import java.util.LinkedList;

/**
 * Runs posted tasks one at a time on the main thread, each as its own message (kind 1) or when the
 * main queue goes idle (kind 0), so a long batch never holds the thread for a whole frame.
 */
public final class DeferredTaskQueue {
    public final LinkedList pendingTasks = new LinkedList();
    public final MessageQueue messageQueue = Looper.getMainLooper().getQueue();
    public final MessageQueueHandler handler = new MessageQueueHandler(this);

    public void post(Runnable runnable) {
        synchronized (pendingTasks) {
            pendingTasks.add(new Pair(runnable, 1));
            if (pendingTasks.size() == 1) {
                scheduleNext();
            }
        }
    }

    public void postIdle(Runnable runnable) {
        synchronized (pendingTasks) {
            pendingTasks.add(new Pair(runnable, 0));
            if (pendingTasks.size() == 1) {
                scheduleNext();
            }
        }
    }

    public void cancel() {
        synchronized (pendingTasks) {
            pendingTasks.clear();
        }
    }

    /** Asks for the next run: at idle for an idle task, else by message. Call holding pendingTasks. */
    public void scheduleNext() {
        if (pendingTasks.size() > 0) {
            if (((Integer) ((Pair) pendingTasks.getFirst()).second) == 0) {
                messageQueue.addIdleHandler(handler);
            } else {
                handler.sendEmptyMessage(1);
            }
        }
    }
}
