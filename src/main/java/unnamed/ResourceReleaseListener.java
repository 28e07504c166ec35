package unnamed;

/** Told when an image resource no longer in use may go back to the memory cache. */
public interface ResourceReleaseListener {
    void onRelease(CacheKey key, CachedResource resource);
}
