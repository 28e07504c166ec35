package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

public abstract class PoolFactory {
    /**
     * The pools' resetter, which resets nothing. create() builds its pools with Glide's
     * FactoryPools, whose own resetter does the same.
     */
    public static final ProfileCache sharedPool = new ProfileCache(27);

    public static Pools.Pool create(int size, FactoryPools.Factory factory) {
        return FactoryPools.threadSafe(size, factory);
    }

}
