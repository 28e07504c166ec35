package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * What an image load was asked for, as its source fetch reads it: the disk-cache policy.
 */
public final class FetchHelper {
    public DiskCacheStrategy cachePolicy;
}
