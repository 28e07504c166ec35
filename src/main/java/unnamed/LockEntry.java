package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A per-key write lock and how many threads hold or wait for it. */
public final class LockEntry {
    public final Lock lock = new ReentrantLock();
    public int count;
}
