package com.sp.launcher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Base of the wallpaper crop screens: a picture picked by uri is shown in cropView under topBar.
 * Subclasses inflate the views and set both fields.
 */
public class WallpaperCropActivity extends Activity {
    public View topBar;
    public ImageView cropView;
    /** The picture shown now; null until one has loaded. */
    public Uri imageUri;

    /**
     * Decodes uri off the main thread, sampled down to about the screen's size, shows it in
     * cropView and then runs onLoaded (may be null). A picture that can't be read leaves the
     * current one and still runs onLoaded.
     */
    public void loadImage(final Uri uri, final Runnable onLoaded) {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        new Thread(() -> {
            final Bitmap bitmap = decode(uri, Math.max(metrics.widthPixels, metrics.heightPixels));
            runOnUiThread(() -> {
                if (bitmap != null) {
                    imageUri = uri;
                    if (cropView != null) {
                        cropView.setImageBitmap(bitmap);
                    }
                }
                if (onLoaded != null) {
                    onLoaded.run();
                }
            });
        }, "WallpaperCropLoad").start();
    }

    private Bitmap decode(Uri uri, int maxSide) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }
}
