/*
 * Decodes one region of an image, given in displayed coordinates (EXIF-rotated and optionally
 * mirrored), at a reduced sample size and hands the upright bitmap to a callback. The region is
 * mapped back to stored-pixel coordinates, and a power-of-two sample size is picked. A
 * BitmapRegionDecoder cached on the RegionSource is created on first use, and the result is
 * rotated to match the EXIF orientation. Failure to create the decoder, out-of-memory and
 * illegal-argument errors deliver null to the callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class RegionDecodeTask implements Runnable {
    public final RegionSource source;
    public final int reqWidth;
    public final int reqHeight;
    public final Rect region;
    public final boolean mirror;
    public final DecodeCallback callback;

    public RegionDecodeTask(RegionSource source, int reqWidth, int reqHeight, Rect region, boolean mirror, DecodeCallback callback) {
        this.source = source;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.region = region;
        this.mirror = mirror;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int orientation = source.getExifOrientation();
        int decodeRegionHeight = reqHeight;
        int decodeRegionWidth = reqWidth;
        // EXIF orientations 6 and 8 are quarter turns, so the requested size is swapped into
        // stored orientation.
        if (orientation == 6 || orientation == 8) {
            decodeRegionWidth = reqHeight;
            decodeRegionHeight = reqWidth;
        }
        // The shown size (width and height swapped for a quarter turn), as the mapping below expects.
        Point imgSize = source.getSize();
        Rect decodeRegion;
        // Maps the displayed region into stored pixels. For example, orientation 6 with a shown
        // size of 300x400 turns region (0,0,100,50) into (0,200,50,300). Unknown orientations are
        // treated like 1.
        switch (orientation) {
            default:
                decodeRegion = new Rect(region);
                break;
            case 8:
                decodeRegion = new Rect(imgSize.y - region.bottom,region.left,imgSize.y - region.top,region.right);
                break;
            case 6:
                decodeRegion = new Rect(region.top,imgSize.x - region.right,region.bottom,imgSize.x - region.left);
                break;
            case 3:
                decodeRegion = new Rect(imgSize.x - region.right,imgSize.y - region.bottom,imgSize.x - region.left,imgSize.y - region.top);
                break;
            case 1:
                decodeRegion = new Rect(region);
                break;
        }
        // Mirroring flips left and right about the stored width, after the rotation mapping.
        if (mirror) {
            int storedWidth = (orientation == 6 || orientation == 8) ? imgSize.y : imgSize.x;
            decodeRegion.set(storedWidth - decodeRegion.right,decodeRegion.top,storedWidth - decodeRegion.left,decodeRegion.bottom);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int next;
        // Doubles the sample size while half the region, shifted by next, still covers the request
        // on both sides. A 1000x1000 region for 200x200 stops at next 2, so inSampleSize 4 yields
        // 250x250.
        for(next = 0; decodeRegion.height()/2 >> next >= decodeRegionHeight && decodeRegion.width()/2 >> next >= decodeRegionWidth; ++next) {
        }
        options.inSampleSize = 1 << next;
        // The decoder is created once and cached on the source, so later tasks for the same source
        // reuse it. The stream is closed whether or not creation succeeds.
        if(source.regionDecoder == null) {
            InputStream raw = null;
            try {
                raw = source.openInputStream();
                source.regionDecoder = raw != null?BitmapRegionDecoder.newInstance(raw, true):null;
            } catch (IOException e) {
                source.regionDecoder = null;
            }finally {
                RegionSource.closeStream(raw, "Unable to close input stream used to create BitmapRegionDecoder");
            }
        }
        if (source.regionDecoder != null) {
            try {
                Bitmap bitmap = source.regionDecoder.decodeRegion(decodeRegion, options);
                // Only orientations 3, 6 and 8 rotate; createBitmap turns the decoded region
                // upright.
                int rotation = 0;
                switch (orientation) {
                    case 3:
                        rotation = 180;
                        break;
                    case 6:
                        rotation = 90;
                        break;
                    case 8:
                        rotation = 270;
                        break;
                }
                if (rotation > 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(rotation);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                }
                ThumbnailLoader.deliverBitmap(callback, bitmap);
            } catch (OutOfMemoryError e) {
                // Only these two errors are caught; anything else thrown while decoding propagates
                // out of run().
                Log.e("StreamableAsset", "Out of memory and unable to decode bitmap region", e);
                ThumbnailLoader.deliverBitmap(callback, (Bitmap) null);
            }catch (IllegalArgumentException e) {
                Log.e("StreamableAsset", "Illegal argument for decoding bitmap region", e);
                ThumbnailLoader.deliverBitmap(callback, (Bitmap) null);
            }
        }else{
            ThumbnailLoader.deliverBitmap(callback, (Bitmap) null);
        }
    }
}
