/*
 * Named option keyed by a non-empty string, holding a value and a cache-key updater. Equality and
 * hash use only the key, so two options with the same key but different values are equal.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
    /**
     * Updater that of() supplies for every option it creates.
     */
    public static final UrlCodec DEFAULT_CODEC = new UrlCodec(19);
    public volatile byte[] keyBytes;
    public final String key;
    public final Object value;
    public final com.bumptech.glide.load.Option.CacheKeyUpdater updater;

    public Option(String key, Object value, com.bumptech.glide.load.Option.CacheKeyUpdater updater) {
        if (TextUtils.isEmpty(key)) {
            // If the helper ever returns, throw null raises a NullPointerException, so an empty or
            // null key is never stored.
            CompatHelper.throwIllegalArgument("Must not be null or empty");
            throw null;
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * The parameter order is value first, then key, which is the reverse of the constructor.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_CODEC);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Option{key='");
        return CommonUtils.appendPair(sb, this.key, "'}");
    }
}
