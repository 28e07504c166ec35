/*
 * Holds process-wide helpers in one lazily created instance, which hands out a
 * CustomizationPreferences and a ControllerHost that are each built on first request and reused
 * after that.
 */
package unnamed;

import android.content.Context;

public final class SharedComponents {
    public static SharedComponents mainCache;

    /** The one instance the theme picker shares, made on first use. */
    public static synchronized SharedComponents getMainCache() {
        if (mainCache == null) {
            mainCache = new SharedComponents();
        }
        return mainCache;
    }

    public CustomizationPreferences cache;
    public ControllerHost requestManager;
    public ExecutorHolder themeRepository;
    public WallpaperPreferences preferences;
    public PaletteDispatcher executor;

    public ProfileCache bitmapCache;
    public ProfileCache diskCache;
    public PackageStatusNotifier memoryCache;

    public ProfileCache imageCache;

    /**
     * Builds on the application context, so the cached object is not tied to the context passed
     * in; later calls ignore their argument.
     */
    public final synchronized CustomizationPreferences getCache(Context context) {
        if (this.cache == null) {
            this.cache = new CustomizationPreferences(context.getApplicationContext());
        }
        return this.cache;
    }

    /** The themed-icon switch's provider (PaletteDispatcher mode 10) of context's app. */
    public final PaletteDispatcher forContext(Context context) {
        // Nothing is cached here: each call asks PaletteDispatcher.getInstance directly.
        return PaletteDispatcher.getInstance(context);
    }

    /**
     * The first caller's context builds the ControllerHost; contexts passed later are ignored.
     */
    public final synchronized ControllerHost getRequestManager(Context context) {
        if (this.requestManager == null) {
            this.requestManager = ControllerHost.getInstance(context);
        }
        return this.requestManager;
    }
}
