/*
 * Runs a DeferredTaskQueue's pending tasks one at a time, either as handler messages or when the
 * message queue goes idle, and schedules the next task after each one.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Pair;

import java.util.LinkedList;

public final class MessageQueueHandler extends Handler implements MessageQueue.IdleHandler {
    public final DeferredTaskQueue host;

    public MessageQueueHandler(DeferredTaskQueue host) {
        super();
        this.host = host;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        Runnable runnable;
        synchronized ((LinkedList) this.host.pendingTasks) {
            if (((LinkedList) this.host.pendingTasks).size() != 0) {
                runnable = (Runnable) ((Pair) ((LinkedList) this.host.pendingTasks).removeFirst()).first;
            } else {
                return;
            }
        }
        // The task runs outside the lock, and scheduleNext is then called under it; an empty queue
        // returns without scheduling.
        runnable.run();
        synchronized ((LinkedList) this.host.pendingTasks) {
            this.host.scheduleNext();
        }
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        handleMessage(null);
        // Returning false removes this idle handler after one call.
        return false;
    }
}
