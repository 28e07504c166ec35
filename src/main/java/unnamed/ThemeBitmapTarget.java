/*
 * Receives a loaded image for the theme download screen and shows it in the preview image. Both
 * values of kind do the same thing: a BitmapDrawable's bitmap is set on binding.previewImage and
 * any other drawable is ignored. Clearing the load does nothing, so the preview keeps the last
 * bitmap it was given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.welrovan.lib.theme.ThemeDownloadActivity;

public final class ThemeBitmapTarget extends LoadTarget {

    public final int kind;

    public final ThemeDownloadActivity activity;

    public ThemeBitmapTarget(ThemeDownloadActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource) {
        switch (kind) {

            case 0:
                Drawable drawable0 = (Drawable) resource;
                if (drawable0 instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable0).getBitmap();

                    ThemeDownloadBinding binding = activity.binding;

                    // An unset binding ends in an exception rather than a skipped update; throw
                    // null ensures this even if throwUninitialized returns.
                    if (binding == null) {
                        MiscHelpers.throwUninitialized("binding");
                        throw null;
                    }

                    binding.previewImage.setImageBitmap(bitmap);
                }

                break;

            default:
                Drawable drawable1 = (Drawable) resource;

                if (drawable1 instanceof BitmapDrawable) {

                    Bitmap bitmap = ((BitmapDrawable) drawable1).getBitmap();

                    ThemeDownloadBinding binding = activity.binding;

                    if (binding == null) {
                        MiscHelpers.throwUninitialized("binding");
                        throw null;
                    }

                    binding.previewImage.setImageBitmap(bitmap);
                }

                break;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch (kind) {

            case 0:
                break;

            default:
                break;
        }
    }

    private final void onPlaceholderLoaded(Drawable drawable) {
    }

    private final void onLoadFailedDrawable(Drawable drawable) {
    }

}
