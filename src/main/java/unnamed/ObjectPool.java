/*
 * Keeps reusable objects in an ArrayDeque and guards every access with the deque's own monitor.
 * acquire hands out a pooled LockEntry, or a new one when the pool is empty, and release keeps at
 * most 10 entries and drops any beyond that.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ObjectPool {
    public final ArrayDeque pool;

    public ObjectPool(int n) {
        switch (n) {
            case 1: {
                this.pool = new ArrayDeque();
                break;
            }
            default: {
                final char[] chars = new char[0];
                this.pool = new ArrayDeque(0);
            }
        }
    }

    public LockEntry acquire() {
        synchronized (this.pool) {
            final LockEntry s = (LockEntry)pool.poll();
            return (s != null) ? s : new LockEntry();
        }
    }

    public void release(final LockEntry segment) {
        synchronized (this.pool) {
            if (pool.size() < 10) {
                pool.offer(segment);
            }
        }
    }

    /**
     * Clears the node's next and prev links before pooling it; unlike release, it puts no cap on
     * the pool size.
     */
    public synchronized void recycle(LinkedNode node) {
        node.next = null;
        node.prev = null;
        synchronized (this.pool) {
            pool.offer(node);
        }
    }
}
