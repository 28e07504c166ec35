package unnamed;

import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to an image resource in use, queued when it is collected. It keeps the key
 * and, for a cacheable resource, the resource itself, so that it can go back to the memory cache.
 */
public final class ResourceRef extends WeakReference<CachedResource> {
    public final CacheKey key;
    public final boolean cacheable;
    public Resource resource;

    public ResourceRef(CacheKey key, CachedResource referent, ReferenceQueue queue) {
        super(referent, queue);
        this.key = key;
        this.cacheable = referent.memoryCacheable;
        this.resource = referent.memoryCacheable ? referent.resource : null;
    }
}
