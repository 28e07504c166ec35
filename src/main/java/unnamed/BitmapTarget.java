/*
 * A Glide bitmap pool whose put ignores each bitmap; the constructor's int is unused.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

public final class BitmapTarget extends BitmapPoolAdapter {
   @Override
   public final void put(Bitmap bitmap) {
   }

   public BitmapTarget(int value) {
   }
}
