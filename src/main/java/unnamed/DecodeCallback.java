package unnamed;

import android.graphics.Bitmap;

/** Gets a decoded bitmap, or null when decoding failed. */
public interface DecodeCallback {
    void onBitmapDecoded(Bitmap bitmap);
}
