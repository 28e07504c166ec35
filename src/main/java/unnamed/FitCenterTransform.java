/*
 * A bitmap transformation that hands the pixel work to TransformUtils.fitCenter. Every instance
 * counts as equal, hashes alike and feeds the same fixed bytes into the cache digest.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransform extends BaseTransformation {

    public static final byte[] ID_BYTES;

    static {
        // Encoded once with CacheKey.CHARSET, so updateDigest always adds the same bytes.
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey.CHARSET);
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final boolean equals(Object o) {
        // The class has no fields, so any two instances are interchangeable, which matches the
        // constant hashCode.
        return o instanceof FitCenterTransform;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final Bitmap transform(
            BitmapPool pool,
            Bitmap toTransform,
            int outWidth,
            int outHeight) {
        return TransformUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }
}
