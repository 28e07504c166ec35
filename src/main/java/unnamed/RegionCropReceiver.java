package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

/**
 * For an image BitmapRegionDecoder can't read (neither JPEG nor PNG): once its size is known the
 * whole image is decoded at that size, then ControllerHost.onBitmapDecoded crops extra out of it
 * on the fetcher's thread and hands the region to listener.
 */
public final class RegionCropReceiver implements PointCallback {
    public final ContentUriImageFetcher payload;
    public final DecodeCallback listener;
    public final Rect extra;

    public RegionCropReceiver(ContentUriImageFetcher payload, DecodeCallback listener, Rect extra) {
        this.payload = payload;
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public void onSizeReady(Point size) {
        if (size == null) {
            Log.e("ContentUriAsset", "There was an error decoding the asset's raw dimensions with content URI: " + payload.uri);
            ThumbnailLoader.deliverBitmap(listener, (Bitmap) null);
            return;
        }
        payload.decodeBitmap(size.x, size.y, new ControllerHost(this, 0));
    }
}
