package unnamed;

import java.util.ArrayDeque;

public final class ObjectPool {
    public final ArrayDeque pool;

    /**
     * Mode 1 gets a default-capacity deque. Any other value starts it at capacity 0, which still
     * grows on demand.
     */
    public ObjectPool(int n) {
        switch (n) {
            case 1: {
                this.pool = new ArrayDeque();
                break;
            }
            default: {
                final char[] chars = EmptyArrays.CHARS;
                this.pool = new ArrayDeque(0);
            }
        }
    }

    public Segment acquire() {
        synchronized (this.pool) {
            final Segment s = (Segment)pool.poll();
            return (s != null) ? s : new Segment();
        }
    }

    public void release(final Segment segment) {
        synchronized (this.pool) {
            // Keeps at most 10 pooled segments; extra ones are dropped.
            if (pool.size() < 10) {
                pool.offer(segment);
            }
        }
    }

    /**
     * Links are cleared so a pooled node keeps no neighbours reachable.
     */
    public synchronized void recycle(SegmentNode node) {
        node.next = null;
        node.prev = null;
        pool.offer(node);
    }
}
