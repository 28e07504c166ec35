/*
 * Image load target that shows the loaded bitmap in a second ImageView, separate from the one
 * given to the base class. When the bitmap is not null, it also stores the bitmap in the
 * WallpaperState and asks the DispatchTask to apply wallpaper colours.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageViewTarget extends ImageTargetBase {
    public final WallpaperState owner;
    public final ImageView imageView;
    public final DispatchTask callback;

    @Override
    public final void setResource(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        imageView.setImageBitmap(bitmap);
        if (bitmap != null) {
            owner.bitmap = bitmap;
            callback.applyWallpaperColors();
        }
    }

    public ImageViewTarget(WallpaperState wallpaperState, ImageView imageView, ImageView imageView2, DispatchTask dispatchTask) {
        super(imageView);
        this.owner = wallpaperState;
        this.imageView = imageView2;
        this.callback = dispatchTask;
    }
}
