package unnamed;

import android.graphics.Bitmap;

/** Told the cropped bitmap, or that a step failed; the exception is null when there is none to give. */
public interface ErrorCallback {
    void onBitmapCropped(Bitmap bitmap);

    void onError(Exception e);
}
