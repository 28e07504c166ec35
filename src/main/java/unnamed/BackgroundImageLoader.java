/*
 * Lazily creates one shared loader around an IconProviderClient built from the application
 * context, and holds a static single-thread executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundImageLoader implements OptionsSaver {

    public final IconProviderClient cache;
    public static BackgroundImageLoader instance;
    public boolean loading;
    public static final ExecutorService executor;

    public BackgroundImageLoader(IconProviderClient paramImageCache) {
        this.loading = false;
        this.cache = paramImageCache;
    }

    public static BackgroundImageLoader getInstance(Context context) {
        // The caller's context only supplies the application context, so the cached instance does
        // not keep a reference to the caller itself.
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            applicationContext.getString(2131952072);
            IconProviderClient imageCache = new IconProviderClient(applicationContext, 2);
            instance = new BackgroundImageLoader(imageCache);
        }
        return instance;
    }

    static {
        // A single worker runs submitted tasks one at a time, in the order they were submitted.
        executor = Executors.newSingleThreadExecutor();
    }
}
