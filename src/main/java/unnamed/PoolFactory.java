package unnamed;

import androidx.core.util.Pools;

public abstract class PoolFactory {
    /**
     * Every pool created here shares this single cache.
     */
    public static final ProfileCache sharedPool = new ProfileCache(27);

    public static ObjectPool2 create(int size, PooledObjectFactory factory) {
        return new ObjectPool2(new Pools.SynchronizedPool<>(size), factory, sharedPool);
    }

}
