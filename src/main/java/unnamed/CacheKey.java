package unnamed;

/**
 * The key the program's image caches file a resource under: Glide's Key (CHARSET,
 * updateDiskCacheKey, and equals/hashCode by value), so the program's keys work in Glide too.
 */
public interface CacheKey extends com.bumptech.glide.load.Key {
}
