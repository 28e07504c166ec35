package unnamed;

import android.content.Context;

/**
 * Holds lazily created shared objects. Each getter is synchronized, so concurrent first calls
 * create only one instance.
 */
public final class SharedComponents {
    public AnimationTracker cache;
    public ControllerHost requestManager;
    public ExecutorHolder themeRepository;
    public PrefsHelper preferences;
    public PaletteDispatcher executor;

    public ProfileCache bitmapCache;
    public ProfileCache diskCache;
    public AnimationTracker memoryCache;

    public ProfileCache imageCache;

    public final synchronized AnimationTracker getCache(Context context) {
        if (this.cache == null) {
            // The object receives the application context, not the caller's context.
            AnimationTracker animationTracker = new AnimationTracker(context.getApplicationContext(), 10);
            this.cache = animationTracker;
        }
        return this.cache;
    }

    public final synchronized ControllerHost getRequestManager(Context context) {
        // The first caller's context decides the instance. Later calls return it whatever context
        // they pass.
        if (this.requestManager == null) {
            this.requestManager = ControllerHost.getInstance(context);
        }
        return this.requestManager;
    }
}
