package unnamed;

import com.bumptech.glide.load.engine.Resource;

/**
 * A decoded image resource as the image cache hands it out: the resource, whether the memory
 * cache may keep it and whether it may be recycled, its key, and who hears of its release.
 */
public final class CachedResource {
    public final Resource resource;
    public final boolean memoryCacheable;
    public final boolean recyclable;
    public final CacheKey key;
    public final ResourceReleaseListener listener;

    public CachedResource(Resource resource, boolean memoryCacheable, boolean recyclable, CacheKey key, ResourceReleaseListener listener) {
        this.resource = resource;
        this.memoryCacheable = memoryCacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }
}
