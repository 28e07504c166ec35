/*
 * Listens to launcher package events and tells the listener when a package that offers a wallpaper
 * component is added, changed, made available or unsuspended. isWallpaperPackage points one shared
 * intent at the package and asks the package manager whether any service or activity handles it.
 * The add, change, available and unsuspend callbacks run that check for each package and then call
 * onWallpapersChanged with 1 or 2.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

public final class PackageChangeCallback extends LauncherApps.Callback {

    public final Context context;
    public final Intent wallpaperIntent;
    public final WallpaperChangeListener listener;

    public PackageChangeCallback(final Context context, final WallpaperChangeListener listener) {
        // Stores the application context, so the callback holds no Activity or Service context
        // whatever context it was built with.
        this.context = context.getApplicationContext();
        // Reused by every isWallpaperPackage call, and each call overwrites its package.
        this.wallpaperIntent = new Intent("android.service.wallpaper.WallpaperService");
        this.listener = listener;
    }

    public final boolean isWallpaperPackage(final String s) {
        this.wallpaperIntent.setPackage(s);
        final PackageManager packageManager = this.context.getPackageManager();
        // Services are queried first, and activities only when no service matches. Either match
        // makes the package count as a wallpaper package.
        return !packageManager.queryIntentServices(this.wallpaperIntent, 0).isEmpty() || !packageManager.queryIntentActivities(this.wallpaperIntent, 0).isEmpty();
    }

    @Override
    public final void onPackageAdded(final String s, final UserHandle userHandle) {
        if (this.isWallpaperPackage(s)) {
            this.listener.onWallpapersChanged(1);
        }
    }

    @Override
    public final void onPackageChanged(final String s, final UserHandle userHandle) {
        if (this.isWallpaperPackage(s)) {
            this.listener.onWallpapersChanged(2);
        }
    }

    @Override
    public final void onPackageRemoved(final String s, final UserHandle userHandle) {
        Object state = this.listener.isDestroyed;
    }

    @Override
    public final void onPackagesAvailable(final String[] array, final UserHandle userHandle, final boolean b) {
        for (int length = array.length, i = 0; i < length; ++i) {
            if (this.isWallpaperPackage(array[i])) {
                // The third argument is the replacing flag, so a replaced package reports 2 and a
                // newly available one reports 1.
                this.listener.onWallpapersChanged(b ? 2 : 1);
            }
        }
    }

    @Override
    public final void onPackagesSuspended(final String[] array, final UserHandle userHandle) {
        for (int length = array.length, i = 0; i < length; ++i) {
            if (this.isWallpaperPackage(array[i])) {
                Object state = this.listener.isDestroyed;
            }
        }
    }

    @Override
    public final void onPackagesUnavailable(final String[] array, final UserHandle userHandle, final boolean b) {
        for (int length = array.length, i = 0; i < length; ++i) {
            if (!b && this.isWallpaperPackage(array[i])) {
                Object state = this.listener.isDestroyed;
            }
        }
    }

    @Override
    public final void onPackagesUnsuspended(final String[] array, final UserHandle userHandle) {
        for (int length = array.length, i = 0; i < length; ++i) {
            if (this.isWallpaperPackage(array[i])) {
                this.listener.onWallpapersChanged(1);
            }
        }
    }
}
