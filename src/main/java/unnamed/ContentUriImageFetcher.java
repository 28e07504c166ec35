/*
 * Reads an image behind a content URI, both for region decoding and for Glide loading. decode
 * checks the MIME type: JPEG and PNG go to the superclass decoder, and every other type goes to an
 * executor task with a RegionCropReceiver. getExifOrientation calls readExifIfNeeded, which opens
 * the stream through openInputStream2 and parses EXIF with the platform or AndroidX ExifInterface
 * depending on API level. The orientation is cached in a field, so later calls do not reopen the
 * stream. loadInto runs a Glide request that draws into an ImageLoadTarget.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContentUriImageFetcher extends RegionSource {
    public final RequestOptions options;
    /**
     * One executor shared by every instance; with a single worker thread, tasks submitted to it
     * run one after another.
     */
    public static final ExecutorService threadPool = Executors.newSingleThreadExecutor();
    public DispatchHolder exifHolder;

    /**
     * -1 means not read yet; getExifOrientation replaces it with the EXIF value or 1.
     */
    public int orientation;
    public final Context context;
    public final Uri uri;

    public ContentUriImageFetcher(Context context, Uri uri, int i) {
        this.orientation = -1;
        // Glide's shared centre-crop options, made once and reused by every instance.
        RequestOptions s = RequestOptions.centerCropTransform();
        // Keeps the application context, so the fetcher does not hold on to an activity passed in.
        this.context = context.getApplicationContext();
        this.uri = uri;
        this.options = s;
    }

    @Override
    public final void decode(Rect rect, int width, int height, boolean forceBitmap, DecodeCallback callback) {
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri uri = this.uri;
        String type = contentResolver.getType(uri);
        // A null type (the resolver does not know the URI) also falls through to the PNG check and
        // then to the fallback task.
        if (type == null || !type.equals("image/jpeg")) {
            String pngType = this.context.getContentResolver().getType(uri);
            if (pngType == null || !pngType.equals("image/png")) {
                executeTask(null, new RegionCropReceiver(this, callback, rect));
                return;
            }
        }
        super.decode(rect, width, height, forceBitmap, callback);
    }

    @Override
    public final int getExifOrientation() {
        // Cached result from an earlier call, so the stream is opened only once.
        int exifOrientation = this.orientation;
        if (exifOrientation != -1) {
            return exifOrientation;
        }
        readExifIfNeeded();
        DispatchHolder exifHolder = this.exifHolder;
        // 1 is the EXIF value for normal orientation and is the result when no EXIF data could be
        // read.
        exifOrientation = 1;
        if (exifHolder == null) {
            Objects.toString(this.uri);
        } else {
            // readExifIfNeeded fills exactly one of secondary and primary, chosen by API level, so
            // the other is null.
            ExifInterface exifInterface = (ExifInterface) exifHolder.secondary;
            if (exifInterface != null) {
                exifOrientation = exifInterface.getAttributeInt("Orientation", 1);
            } else {
                exifOrientation = ((androidx.exifinterface.media.ExifInterface) exifHolder.primary).getAttributeInt("Orientation", 1);
            }
        }
        // Cached even when it falls back to 1, so a failed read is not retried through this
        // method.
        this.orientation = exifOrientation;
        return exifOrientation;
    }
    @Override
    public InputStream openInputStream2() {
        try {
            return this.context.getContentResolver().openInputStream(this.uri);
        } catch (FileNotFoundException e) {
            // A missing file yields null, which readExifIfNeeded treats as having no EXIF data.
            return null;
        }
    }
    public final void readExifIfNeeded() {
        if (this.exifHolder == null) {
            try {
                InputStream openInputStream2 = openInputStream2();
                if (openInputStream2 != null) {
                    try {
                        DispatchHolder dispatchHolder = new DispatchHolder(13, false);
                        // On O_MR1 and newer the platform ExifInterface is used; older releases
                        // use the AndroidX one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                            dispatchHolder.secondary = new ExifInterface(openInputStream2);
                        } else {
                            dispatchHolder.primary = new androidx.exifinterface.media.ExifInterface(openInputStream2);
                        }
                        this.exifHolder = dispatchHolder;
                    } catch (Throwable th) {
                        try {
                            openInputStream2.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                }
                if (openInputStream2 != null) {
                    openInputStream2.close();
                }
            } catch (IOException e) {
                // A read failure leaves exifHolder null, so getExifOrientation falls back to 1.
                Objects.toString(this.uri);
            }
        }
    }
    /**
     * Loads the URI through Glide with the shared options. The placeholderColor is used as a solid placeholder.
     */
    public void loadInto(FragmentActivity activity, ImageView imageView, int placeholderColor, DispatchTask dispatchTask) {
        ColorDrawable placeholder = new ColorDrawable(placeholderColor);
        Glide.with(activity).asDrawable().load(this.uri).apply(this.options.placeholder(placeholder)).into(new ImageLoadTarget(imageView, imageView, dispatchTask));
    }
}
