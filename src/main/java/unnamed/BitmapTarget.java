package unnamed;

import android.graphics.Bitmap;

/**
 * A holder whose ready callback ignores the bitmap. The value is passed straight to BitmapHolder.
 */
public final class BitmapTarget extends BitmapHolder {
   @Override
   public final void onBitmapReady(Bitmap bitmap) {
   }

   public BitmapTarget(int value) {
      super(value);
   }
}
