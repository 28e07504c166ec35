/*
 * Supplies its stored bitmap whenever the upload code asks for one, and does nothing when told to
 * recycle a bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapTexture extends UploadableTexture {
    public Bitmap bitmap;

    @Override
    public final void recycleBitmap(Bitmap recycled) {
    }

    @Override
    public final Bitmap provideBitmap() {
        return this.bitmap;
    }
}
