/*
 * Named task whose kind picks one of four jobs on target. runTask returns -1 from the cache, write
 * and invoke branches. The connection sweep returns 0 after evicting or skipping a connection, or
 * a wait measured against System.nanoTime readings.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class TimedTask extends NamedTask {
    public final int kind;
    public final Object target;

    public TimedTask(Object target, String name, int kind) {
        super(name, true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final long runTask() {
        switch (this.kind) {
            case 0:
                // Runs under the target's lock, and only when k is set and l is not. An
                // IOException from F() sets m, and one from y() or D() sets n and replaces f.
                bs diskCache = (bs) this.target;
                synchronized (diskCache) {
                    if (diskCache.k && !diskCache.l) {
                        try {
                            diskCache.F();
                        } catch (IOException ignored) {
                            diskCache.m = true;
                        }
                        try {
                            if (diskCache.y()) {
                                diskCache.D();
                                diskCache.h = 0;
                            }
                        } catch (IOException ignored) {
                            diskCache.n = true;
                            diskCache.f = new b11(new y8());
                        }
                    }
                }
                return -1;
            case 1:
                o90 http2Connection = (o90) this.target;
                http2Connection.getClass();
                try {
                    // An IOException from the write on w is handed to a(2, 2, e) instead of
                    // propagating.
                    http2Connection.w.y(2, 0, false);
                    return -1;
                } catch (IOException e) {
                    http2Connection.a(2, 2, e);
                    return -1;
                }
            case 2:
                k11 connectionPool = (k11) this.target;
                long nanoTime = System.nanoTime();
                j11 realConnection = null;
                int idleCount = 0;
                long longestIdle = Long.MIN_VALUE;
                int inUseCount = 0;
                // Each connection is checked under its own lock: b() > 0 counts it as in use,
                // otherwise it is idle. The scan tracks the idle connection with the longest idle
                // time.
                for (j11 connection : (ConcurrentLinkedQueue<j11>) connectionPool.d) {
                    connection.getClass();
                    synchronized (connection) {
                        if (connectionPool.b(connection, nanoTime) > 0) {
                            inUseCount++;
                        } else {
                            idleCount++;
                            long idleDuration = nanoTime - connection.q;
                            if (idleDuration > longestIdle) {
                                realConnection = connection;
                                longestIdle = idleDuration;
                            }
                        }
                    }
                }
                long keepAlive = connectionPool.a;
                // Nothing is evicted while the longest idle time is under keepAlive and at most 5
                // connections are idle. In that case it returns the time left for that connection,
                // keepAlive when only busy connections exist, or -1 when none were found. Example:
                // keepAlive 300 s with two idle connections, the oldest idle 120 s, returns 180 s.
                if (longestIdle < keepAlive && idleCount <= 5) {
                    if (idleCount > 0) {
                        return keepAlive - longestIdle;
                    }
                    return inUseCount > 0 ? keepAlive : -1;
                }
                // Otherwise the longest-idle connection is evicted, but only if its p is still
                // empty and its q is unchanged since the scan. Either change returns 0 without
                // evicting.
                realConnection.getClass();
                synchronized (realConnection) {
                    if (!realConnection.p.isEmpty()) {
                        return 0;
                    }
                    if (realConnection.q + longestIdle != nanoTime) {
                        return 0;
                    }
                    // j is set and the connection leaves the queue while still locked. Its d is
                    // closed only after the lock is released.
                    realConnection.j = true;
                    connectionPool.d.remove(realConnection);
                }
                IoUtils.closeQuietly(realConnection.d);
                if (connectionPool.d.isEmpty()) {
                    connectionPool.b.a();
                }
                return 0;
            default:
                ((ActionSupplier) this.target).invoke();
                return -1;
        }
    }

    /**
     * Same as the other constructor, with name and target swapped in the parameter list.
     */
    public TimedTask(String name, Object target, int kind) {
        super(name, true);
        this.kind = kind;
        this.target = target;
    }
}
