/*
 * Applies a bitmap Transformation to a Drawable resource in Glide. The drawable is first turned
 * into a bitmap using Glide's bitmap pool, the wrapped transformation runs on that bitmap, and the
 * result is wrapped again for the caller. Equality, hash code and disk cache key all come from the
 * wrapped transformation alone.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class DrawableTransformation implements Transformation {
    public final Transformation wrapped;
    public final boolean isRequired;

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = Glide.get(context).a;
        Drawable drawable = (Drawable) resource.get();
        BitmapResource bitmapDrawable = LauncherUtils.drawableToBitmap(bitmapPool, drawable, outWidth, outHeight);
        // When conversion fails, a transform that is not required passes the drawable through
        // unchanged, while a required one logs a warning and returns null.
        if (bitmapDrawable == null) {
            if (!isRequired) {
                return resource;
            }
            DebugLog.logWarning("Unable to convert ", drawable, " to a Bitmap");
            return null;
        }

        Resource transform = wrapped.transform(context, bitmapDrawable, outWidth, outHeight);
        // If the wrapped transformation returned its input, the temporary bitmap resource is
        // recycled and the original drawable resource is returned.
        if (transform.equals(bitmapDrawable)) {
            transform.recycle();
            return resource;
        } else {
            Resources resources = context.getResources();
            return new BitmapResource(resources, transform);
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableTransformation) {
            DrawableTransformation other = (DrawableTransformation) obj;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return wrapped.hashCode();
    }

    public DrawableTransformation(Transformation wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }
}
