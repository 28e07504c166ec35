/*
 * Loads a wallpaper image for a crop screen in two forms: a region decoder kept for later tile
 * reads, and one preview bitmap no larger than 2048 pixels a side, wrapped in a BitmapTexture. The
 * constructor opens the source twice, once for the decoder and once for the preview. It leaves
 * regionDecoder or preview null when that step fails. decodeTile reuses the decodeOptions filled
 * here.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.sp.launcher.WallpaperCropActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a region decoder for full-resolution tiles and decodes one downsampled preview. The source
 * is path if set, else uri, else raw resource resId.
 */
public final class WallpaperPreviewLoader {
    public final BitmapFactory.Options decodeOptions;
    /**
     * Full source size, read from the region decoder, or 0 when the decoder could not be opened.
     */
    public final int imageHeight;
    public final int imageWidth;
    public final BitmapRegionDecoder regionDecoder;
    public final BitmapTexture preview;
    public final Rect tileRect = new Rect();
    public final int tileSize;
    public final int previewSize;

    public WallpaperPreviewLoader(Resources resources, WallpaperCropActivity wallpaperCropActivity, String path, Uri uri, int resId, int previewSize) {
        new Rect();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) wallpaperCropActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // Large displays get bigger tiles: 1080x2400 is over 2048 in height and gets 512, while
        // 1080x1920 gets 256.
        this.tileSize = (displayMetrics.heightPixels > 2048 || displayMetrics.widthPixels > 2048) ? 512 : 256;
        this.previewSize = previewSize;
        BitmapRegionDecoder decoder = null;
        int width = 0;
        int height = 0;
        // Both the raw and the buffered streams are tracked so that each exit path can close them.
        InputStream resourceAsStream = null;
        InputStream inputStream2 = null;
        try {
            if (path != null) {
                decoder = BitmapRegionDecoder.newInstance(path, true);
            } else if (uri != null) {
                resourceAsStream = wallpaperCropActivity.getContentResolver().openInputStream(uri);
                inputStream2 = new BufferedInputStream(resourceAsStream);
                decoder = BitmapRegionDecoder.newInstance(inputStream2, true);
            } else {
                resourceAsStream = resources.openRawResource(resId);
                inputStream2 = new BufferedInputStream(resourceAsStream);
                decoder = BitmapRegionDecoder.newInstance(inputStream2, true);
            }
            width = decoder.getWidth();
            height = decoder.getHeight();
        } catch (IOException unused) {
            // The decoder stays null and the image size stays 0.
        } catch (Throwable th) {
            // Any failure that is not an IOException closes the streams, ignores errors from
            // closing, and rethrows.
            if (resourceAsStream != null) {
                try {
                    resourceAsStream.close();
                    if (inputStream2 != null) {
                        inputStream2.close();
                    }
                } catch (Exception unused2) {
                }
            }
            throw th;
        }
        // The decoder has been built, or has failed, by this point, so the streams are closed here
        // and errors from closing are ignored.
        if (resourceAsStream != null) {
            try {
                resourceAsStream.close();
                if (inputStream2 != null) {
                    inputStream2.close();
                }
            } catch (Exception unused3) {
            }
        }
        this.regionDecoder = decoder;
        this.imageWidth = width;
        this.imageHeight = height;
        BitmapFactory.Options options = new BitmapFactory.Options();
        this.decodeOptions = options;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPreferQualityOverSpeed = true;
        options.inTempStorage = new byte[16384];
        int max = 1024;
        float min = Math.min(max, 1024);
        // About the longest side divided by 1024, rounded down: a 4000x3000 image gives floor(3.9)
        // = 3. With a failed decoder the side is 0, 1024/0 is infinite, and the result is 0.
        int max2 = (int) Math.floor(1.0f / (min / Math.max(this.imageWidth, this.imageHeight)));
        // Sample sizes come out as 1 for a factor of 1 or less, a power of two from 2 to 8 (3
        // becomes 2), or above 8 a multiple of 8 (20 becomes 16).
        if (max2 <= 1) {
            max = 1;
        } else if (max2 > 8) {
            max = (max2 / 8) * 8;
        } else {
            long[] jArr = Crc64Util.crcTable;
            if (max2 <= 0) {
                DebugLog.throwIllegalArgument();
                throw null;
            }
            max = Integer.highestOneBit(max2);
        }
        options.inSampleSize = max;
        options.inJustDecodeBounds = false;
        Bitmap decodeFile;
        // The preview is decoded from the same source again with the sample size above; a file
        // that cannot be decoded yields null.
        if (path != null) {
            decodeFile = BitmapFactory.decodeFile(path, options);
        } else if (uri != null) {
            try {
                InputStream previewStream = wallpaperCropActivity.getContentResolver().openInputStream(uri);
                try {
                    decodeFile = BitmapFactory.decodeStream(new BufferedInputStream(previewStream), null, this.decodeOptions);
                } finally {
                    if (previewStream != null) {
                        previewStream.close();
                    }
                }
            } catch (IOException unused4) {
                decodeFile = null;
            }
        } else {
            try {
                decodeFile = BitmapFactory.decodeResource(resources, resId, this.decodeOptions);
            } catch (OutOfMemoryError unused5) {
                // Running out of memory on a resource decode leaves the preview null instead of
                // failing construction.
                decodeFile = null;
            }
        }
        Bitmap previewBitmap = null;
        if (decodeFile != null) {
            // This scale brings the longest side to 1024. It is applied only when it is 0.5 or
            // less, that is, when the longest side is at least 2048. Example: 3000x2000 gives
            // 0.341 and a 1024x683 bitmap.
            float max3 = min / Math.max(decodeFile.getWidth(), decodeFile.getHeight());
            if (max3 <= 0.5f) {
                int round = Math.round(decodeFile.getWidth() * max3);
                int round2 = Math.round(max3 * decodeFile.getHeight());
                if (round != decodeFile.getWidth() || round2 != decodeFile.getHeight()) {
                    Bitmap.Config config = decodeFile.getConfig();
                    if (config == null) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    Bitmap createBitmap = Bitmap.createBitmap(round, round2, config);
                    Canvas canvas = new Canvas(createBitmap);
                    canvas.scale(max3, max3);
                    // Paint flags 6 turn on bitmap filtering and dithering for a smoother
                    // downscale; the source is recycled right after to free its memory.
                    canvas.drawBitmap(decodeFile, 0.0f, 0.0f, new Paint(6));
                    decodeFile.recycle();
                    decodeFile = createBitmap;
                }
            }
            // A preview still without a config is copied to ARGB_8888, and the original is
            // recycled.
            if (decodeFile != null && decodeFile.getConfig() == null) {
                Bitmap copy = decodeFile.copy(Bitmap.Config.ARGB_8888, false);
                decodeFile.recycle();
                previewBitmap = copy;
            } else {
                previewBitmap = decodeFile;
            }
        }
        BitmapTexture bitmapTexture = null;
        if (previewBitmap != null) {
            // A preview over 2048 pixels on either side gets no texture, so preview stays null.
            if (previewBitmap.getWidth() > 2048 || previewBitmap.getHeight() > 2048) {
                String.format("Failed to create preview of apropriate size!  in: %dx%d, out: %dx%d", Integer.valueOf(this.imageWidth), Integer.valueOf(this.imageHeight), Integer.valueOf(previewBitmap.getWidth()), Integer.valueOf(previewBitmap.getHeight()));
            } else {
                bitmapTexture = new BitmapTexture();
                if (previewBitmap.isRecycled()) {
                    previewBitmap.toString();
                }
                bitmapTexture.bitmap = previewBitmap;
            }
        }
        this.preview = bitmapTexture;
    }

    /**
     * Reads only from uri, with no resources and no file path.
     */
    public WallpaperPreviewLoader(WallpaperCropActivity wallpaperCropActivity, Uri uri, int previewSize) {
        this(null, wallpaperCropActivity, null, uri, 0, previewSize);
    }

    /**
     * A tile of level covers a square of tileSize << level source pixels at (left, top), sampled by 2^level back to
     * tileSize. Example: 256 at level 2 reads 1024 px with sample 4. decodeOptions and tileRect
     * are shared, so calls must not overlap.
     */
    public final Bitmap decodeTile(Bitmap bitmap, int level, int left, int top) {
        int size = this.tileSize << level;
        Rect rect = this.tileRect;
        rect.set(left, top, left + size, top + size);
        // Without a bitmap to reuse, a new tileSize square is allocated for the decoder to fill.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(this.tileSize, this.tileSize, Bitmap.Config.ARGB_8888);
        }
        this.decodeOptions.inSampleSize = 1 << level;
        // The decoder writes into this bitmap instead of allocating a new one.
        this.decodeOptions.inBitmap = bitmap;
        try {
            // regionDecoder is null when the source could not be opened, so callers must check it
            // before asking for tiles.
            Bitmap decodeRegion = this.regionDecoder.decodeRegion(rect, this.decodeOptions);
            Bitmap bitmap2 = this.decodeOptions.inBitmap;
            // If the decoder returned a different bitmap, inBitmap is cleared so that a later call
            // does not reuse it.
            if (bitmap2 != decodeRegion && bitmap2 != null) {
                this.decodeOptions.inBitmap = null;
            }
            return decodeRegion;
        } catch (Throwable th) {
            Bitmap bitmap3 = this.decodeOptions.inBitmap;
            // On failure, inBitmap is cleared only if it no longer holds the caller's bitmap; then
            // the error propagates.
            if (bitmap3 != bitmap && bitmap3 != null) {
                this.decodeOptions.inBitmap = null;
            }
            throw th;
        }
    }
}
