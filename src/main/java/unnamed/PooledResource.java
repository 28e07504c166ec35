/*
 * Wraps a Glide Resource so that recycling waits while the wrapper is locked, and wrapper objects
 * come from the static POOL. getSize, getResourceClass and get pass straight to the wrapped
 * resource. recycle marks the wrapper and, if it is unlocked, recycles the inner resource, drops
 * it and releases the wrapper to POOL. When recycle comes first, unlock performs that delayed
 * recycle.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class PooledResource implements Resource, FactoryPools.Poolable {
    public static final Pools.Pool POOL = PoolFactory.create(20, new UrlCodec(16));
    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public boolean locked;
    public boolean recycled;
    public Resource resource;

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }

    @Override
    public final Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    public final synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        // Calling unlock on a wrapper that isn't locked throws, so each lock needs exactly one
        // unlock.
        if (this.locked) {
            this.locked = false;
            if (this.recycled) {
                recycle();
            }
        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }

    @Override
    public final Object get() {
        return this.resource.get();
    }

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.recycled = true;
        // Only return to the pool once no lock holds the resource
        if (!this.locked) {
            this.resource.recycle();
            this.resource = null;
            POOL.release(this);
        }
    }
}
