/*
 * Combines a source key and a signature key into one cache key whose digest, equality and hash all
 * depend on both parts.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey {

    public final CacheKey sourceKey;

    public final CacheKey signature;

    public DataCacheKey(CacheKey o, CacheKey o2) {
        this.sourceKey = o;
        this.signature = o2;
    }

    @Override
    public final void updateDigest(MessageDigest mMessageDigest) {
        // Order matters: sourceKey is fed in before signature, so swapping the two keys gives a
        // different digest.
        sourceKey.updateDigest(mMessageDigest);
        signature.updateDigest(mMessageDigest);
    }

    @Override
    public final boolean equals(Object that) {
        // null and any other key type fail instanceof and compare unequal.
        if (that instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) that;
            return sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = sourceKey.hashCode();
        // Example: a source hash of 5 and a signature hash of 7 give 31 * 5 + 7 = 162.
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey="
                + sourceKey + ", signature=" + signature + "}";
    }

}
