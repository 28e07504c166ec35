/*
 * Keeps timed nodes in one singly linked list starting at the static head, guarded by the
 * queueLock shared by all nodes. enter moves a node with a timeout or deadline from state 0 to 1
 * and passes it to BitmapHolder.scheduleTimeout; cancelWait resets the state to 0 and unlinks a
 * node still in state 1. A second enter before cancelWait throws when the node has a timeout or
 * deadline.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class QueueNode extends Timeout {
    public static final ReentrantLock queueLock = new ReentrantLock();
    public static final Condition lockCondition;
    /**
     * 60000 ms, one minute, also kept in nanoseconds.
     */
    public static final long keepAliveMillis = 60000L;
    public static final long keepAliveNanos = TimeUnit.MILLISECONDS.toNanos(keepAliveMillis);
    public static QueueNode head = null;
    /**
     * 0 idle, 1 queued by enter; cancelWait returns true only when it finds 2.
     */
    public int state = 0;
    public long scheduledTime =  0;
    public QueueNode next = null;

    static {
        lockCondition = queueLock.newCondition();
    }

    public void onRelease() {  }

    public final void enter() {
        final long timeout = this.timeoutNanos;
        final boolean hasDeadline = this.hasDeadline;
        // With no timeout and no deadline the node is not queued and its state stays unchanged.
        if (timeout != 0L || hasDeadline) {
            final ReentrantLock queueLock = QueueNode.queueLock;
            queueLock.lock();
            try {
                if (this.state != 0) {
                    throw new IllegalStateException("Unbalanced enter/exit");
                }
                this.state = 1;
                BitmapHolder.scheduleTimeout(this, timeout, hasDeadline);
            }
            finally {
                queueLock.unlock();
            }
        }
    }

    public final boolean cancelWait()
    {
        final ReentrantLock queueLock = QueueNode.queueLock;
        queueLock.lock();
        try {
            final int state = this.state;
            // State is cleared before it is inspected, so the node can be entered again after
            // cancelWait, whatever the state was.
            this.state = 0;
            switch (state) {
                default:
                    return false;
                case 2:
                    return true;
                case 1:
                    final QueueNode head = QueueNode.head;
                    QueueNode queueNode = head;
                    QueueNode next;
                    // Searches from head for the node whose next is this one; head itself is never
                    // matched, and reaching the end throws.
                    while (true) {
                        if (queueNode == null) {
                            throw new IllegalStateException("node was not found in the queue");
                        }
                        next = queueNode.next;
                        if (next == this) {
                            break;
                        }
                        queueNode = next;
                    }
                    // Splices this node out and clears its own next link.
                    queueNode.next = this.next;
                    this.next = null;
                    return false;
            }
        }
        finally {
            queueLock.unlock();
        }
    }
}
