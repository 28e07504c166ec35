/*
 * Holds an object pool created with the value 150, the source it was given, and a mutable counter.
 */
package unnamed;

import androidx.core.util.Pools;

public final class PoolHolder {
    public final PoolSource source;
    public final Pools.Pool pool;
    public int count;

    public PoolHolder(PoolSource deallocator) {
        super();
        // source is still null while PoolFactory.create runs, so the item factory sees it unset if
        // it reads it then.
        pool = PoolFactory.create(150, new PoolItemFactory(this));
        this.source = deallocator;
    }
}
