/*
 * Scales a bitmap so it fills the requested size exactly, keeps its aspect ratio and trims the
 * overflow equally on both sides. It writes a fixed byte string into cache-key digests. Every
 * instance compares equal and returns the same hash.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BaseBitmapTransformation {
    public static final byte[] ID_BYTES;

    static {
        // The fixed identity bytes that updateDigest adds to the cache key.
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey.CHARSET);
    }

    @Override
    public final void updateDigest(final MessageDigest messageDigest) {
        messageDigest.update(CenterCropTransformation.ID_BYTES);
    }

    @Override
    public final Bitmap transform(final BitmapSupplier bitmapSupplier, final Bitmap source, final int width, final int height) {
        final Paint a = BitmapTransformUtils.DEFAULT_PAINT;
        // A source already at the target size is returned as is, with no new bitmap.
        if (source.getWidth() == width && source.getHeight() == height) {
            return source;
        }
        final Matrix matrix = new Matrix();
        // Cross-multiplying compares aspect ratios without division. For example, 200x100 into
        // 100x100 gives 20000 > 10000, so the scale is 100/100 = 1.0 and dx = (100 - 200) * 0.5 =
        // -50, which centres the crop.
        final int n = source.getWidth() * height;
        final int n2 = source.getHeight() * width;
        float n3 = 0.0f;
        float n4;
        float n5;
        if (n > n2) {
            n4 = (float) height / source.getHeight();
            n3 = (width - source.getWidth() * n4) * 0.5f;
            n5 = 0.0f;
        }
        else {
            n4 = (float) width / source.getWidth();
            n5 = (height - source.getHeight() * n4) * 0.5f;
        }
        matrix.setScale(n4, n4);
        // Adding 0.5 before truncating rounds each offset to a whole pixel.
        matrix.postTranslate((int)(n3 + 0.5f), (int)(n5 + 0.5f));
        // A source with no config gets an ARGB_8888 target.
        final Bitmap j = bitmapSupplier.obtain(width, height, (source.getConfig() != null) ? source.getConfig() : Bitmap.Config.ARGB_8888);
        j.setHasAlpha(source.hasAlpha());
        BitmapTransformUtils.applyMatrix(source, j, matrix);
        return j;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof CenterCropTransformation;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }
}
