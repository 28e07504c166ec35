package unnamed;

import android.content.Context;
import android.content.pm.LauncherApps;

import java.util.HashMap;

/**
 * Tells listeners about changes to the packages that provide live wallpapers: each listener gets
 * its own LauncherApps callback, kept in callbacks under the listener's key until it is removed.
 */
public final class PackageStatusNotifier {
    public final HashMap callbacks = new HashMap();
    public final LauncherApps launcherApps;
    public final Context context;

    public PackageStatusNotifier(Context context) {
        this.context = context.getApplicationContext();
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    /** Registers a callback for listener under key; a key already registered is replaced. */
    public void addListener(Object key, WallpaperChangeListener listener) {
        removeListener(key);
        PackageChangeCallback callback = new PackageChangeCallback(context, listener);
        callbacks.put(key, callback);
        launcherApps.registerCallback(callback);
    }

    public void removeListener(Object key) {
        PackageChangeCallback callback = (PackageChangeCallback) callbacks.remove(key);
        if (callback != null) {
            launcherApps.unregisterCallback(callback);
        }
    }
}
