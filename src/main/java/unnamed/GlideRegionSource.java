package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;

/** An image source Glide loads (UiTaskRunnable kind 15 fetches its bitmap before reading its size). */
public abstract class GlideRegionSource extends RegionSource {
    public Context context;
    /** What Glide loads: a URL, URI, file or resource. */
    public Object source;
    public RequestOptions placeholderRequest;
    /** The loaded bitmap; null until the first load. */
    public Bitmap bitmap;
}
