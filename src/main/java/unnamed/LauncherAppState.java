/*
 * Builds and holds the launcher's process-wide state: the icon cache, the widget preview cache,
 * the LauncherModel and a device profile computed when first needed. Construction requires the
 * static appContext to be set first. It then registers the model, starts the loader asynchronously
 * when created from the application or the Launcher, and observes the favorites content URI.
 * getInstance returns the shared instance through a DispatchHolder. createDeviceProfile builds a
 * profile from a fixed table of sizes, caches it and copies its icon size into static IconUtils
 * fields, and setLauncher2 gives the model a weak reference to the Launcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.window.layout.FoldingFeature;

import com.sp.launcher.AppsCustomizePagedView;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherApplication;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.LauncherProvider;
import com.sp.launcher.MemoryTracker;
import com.sp.launcher.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class LauncherAppState {
    public static LauncherProvider provider;
    public static Context appContext;
    /**
     * Holder that getInstance reads the global instance from.
     */
    public static final DispatchHolder instance = new DispatchHolder(new ExceptionLogger());
    /**
     * Null until createDeviceProfile first runs, and replaced whenever that method is called with
     * force set.
     */
    public ControllerHost profile;
    /**
     * Registered on the favorites URI, including descendant URIs, as the constructor's last step.
     */
    public final SettingsObserver launcherObserver = new SettingsObserver(this, new Handler(), 5);
    public final boolean isLargeTablet;
    public final float density;
    public final IconCache iconCache;
    public final WidgetPreviewCache widgetPreviewCache;
    public final LauncherModel model;

    public LauncherAppState(Context context) {
        // appContext must be assigned before this constructor runs; the throw null stops
        // construction even if throwIllegalState were to return.
        if (appContext == null) {
            CompatHelper.throwIllegalState("LauncherAppState inited before app context set");
            throw null;
        }
        Log.v("Launcher", "LauncherAppState inited " + context);
        // Memory tracking starts only when the debug_memory_enabled resource is true, and it
        // passes this process's pid to the service.
        if (context.getResources().getBoolean(R.bool.debug_memory_enabled)) {
            int initMarker = MemoryTracker.initMarker;
            context.startService(new Intent(context, MemoryTracker.class).setPackage("launcher.super.p.launcher")
                    .setAction("com.sp.launcher.action.START_TRACKING").putExtra("pid", android.os.Process.myPid())
                    .putExtra("name", "L"));
        }
        this.isLargeTablet = context.getResources().getBoolean(R.bool.is_large_tablet);
        this.density = context.getResources().getDisplayMetrics().density;
        this.iconCache = new IconCache(context);
        this.widgetPreviewCache = new WidgetPreviewCache(context);
        String filterClass = context.getString(R.string.app_filter_class);
        // A filter class is loaded only when the resource names one; each reflection failure below
        // is only logged and construction goes on.
        if (!TextUtils.isEmpty(filterClass)) {
            try {
                // Any instantiated filter is rejected as an incompatible type.
                if (Class.forName(filterClass).newInstance() != null) {
                    throw new ClassCastException();
                }
            }
            catch (ClassNotFoundException classNotFoundException) {
                Log.e("AppFilter", "Bad AppFilter class", classNotFoundException);
            }
            catch (InstantiationException instantiationException) {
                Log.e("AppFilter", "Bad AppFilter class", instantiationException);
            }
            catch (IllegalAccessException illegalAccessException) {
                Log.e("AppFilter", "Bad AppFilter class", illegalAccessException);
            }
            catch (ClassCastException classCastException) {
                Log.e("AppFilter", "Bad AppFilter class", classCastException);
            }
        }
        this.model = new LauncherModel(context, this.iconCache);
        // The model follows apps being installed, updated and removed.
        this.model.register(context);
        // Only the application or the Launcher activity schedule the delayed loader start; other
        // contexts just build the state.
        if (context instanceof LauncherApplication || context instanceof Launcher) {
            AsyncLaunch.launch(new StartLoaderDelayedTask(this, context));
        }
        context.getContentResolver().registerContentObserver(FavoritesContract.contentUri, true, this.launcherObserver);
    }

    public static LauncherAppState getInstance(Context context) {
        // The holder resolves the instance for the given context, and the result is cast to this
        // type.
        return (LauncherAppState)instance.getGlobalInstance(context);
    }

    public final ControllerHost getDeviceProfile() {
        return this.profile;
    }

    public final DeviceProfile createDeviceProfile(Context context, int widthPx, int heightPx, int screenWidth, int screenHeight, int windowWidth, int windowHeight, boolean force) {
        // A screen wider than 1440 whose folding feature is flat or half open is treated as one
        // half of the fold. Example: a width of 2208 becomes 1104.
        if (screenWidth > 1440) {
            FoldingFeature foldingFeature = DeviceFormFactor.foldingFeature;
            if (foldingFeature != null && (MiscHelpers.equalsNullSafe(foldingFeature.getState(), FoldingFeature.State.FLAT)
                    || MiscHelpers.equalsNullSafe(foldingFeature.getState(), FoldingFeature.State.HALF_OPENED))) {
                screenWidth /= 2;
            }
        }
        // The profile is built only on the first call or when force is true. Otherwise the cached
        // one is reused, but the icon sizes below are still applied again.
        if (this.profile == null || force) {
            Resources resources = context.getResources();
            ControllerHost controllerHost = new ControllerHost(24, false);
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            ArrayList list = new ArrayList<>();
            int defaultMode = AppsCustomizePagedView.defaultMode;
            // Fixed table of reference sizes, handed together with the measured size in dp to the
            // DeviceProfile constructor.
            list.add(new DeviceProfile(255.0F, 300.0F, 2.0F, 3.0F, 48.0F, 13.0F, 5.0F, 48.0F));
            list.add(new DeviceProfile(255.0F, 400.0F, 3.0F, 3.0F, 48.0F, 13.0F, 5.0F, 48.0F));
            list.add(new DeviceProfile(275.0F, 420.0F, 3.0F, 4.0F, 48.0F, 13.0F, 5.0F, 48.0F));
            list.add(new DeviceProfile(255.0F, 450.0F, 3.0F, 4.0F, 48.0F, 13.0F, 5.0F, 48.0F));
            list.add(new DeviceProfile(296.0F, 491.33F, 4.0F, 4.0F, 48.0F, 13.0F, 5.0F, 48.0F));
            list.add(new DeviceProfile(359.0F, 518.0F, 4.0F, 4.0F, 60.0F, 13.0F, 5.0F, 56.0F));
            list.add(new DeviceProfile(575.0F, 904.0F, 6.0F, 6.0F, 64.0F, 14.4F, 7.0F, 60.0F));
            list.add(new DeviceProfile(727.0F, 1207.0F, 5.0F, 8.0F, 72.0F, 14.4F, 9.0F, 64.0F));
            list.add(new DeviceProfile(1527.0F, 2527.0F, 7.0F, 7.0F, 100.0F, 20.0F, 7.0F, 72.0F));
            int densityDpi = displayMetrics.densityDpi;
            // Pixels are converted to dp by dividing by densityDpi / 160. Example: 1080 px at 480
            // dpi gives 1080 / 3.0 = 360 dp.
            controllerHost.target = new DeviceProfile(context, list, widthPx / (densityDpi / 160.0F), heightPx / (densityDpi / 160.0F),
                    screenWidth, screenHeight, windowWidth, windowHeight, resources);
            this.profile = controllerHost;
        }
        DeviceProfile deviceProfile = (DeviceProfile)this.profile.target;
        // The base icon size always takes the profile's full icon size, before any reduction for
        // slow devices.
        int iconSize = deviceProfile.iconPx;
        IconUtils.iconBaseWidth = iconSize;
        IconUtils.iconBaseHeight = iconSize;
        LauncherApplication application = LauncherApplication.instance;
        application.getClass();
        // The secondary holder is created from the application on first use and then reused.
        if (DispatchHolder.secondaryInstance == null) {
            DispatchHolder.secondaryInstance = new DispatchHolder(application);
        }
        DispatchHolder holder = DispatchHolder.secondaryInstance;
        holder.getClass();
        // On low-performance devices the icon shrinks by 30 px but never below 50. Example: 72
        // gives 50, and 96 gives 66.
        if (holder.isLowPerformance()) {
            iconSize -= 30;
            iconSize = Math.max(50, iconSize);
        }
        IconUtils.iconHeight = iconSize;
        IconUtils.iconWidth = iconSize;
        deviceProfile.applyDrawerDefaults(context.getResources(), screenWidth, screenHeight, windowWidth, windowHeight, context, true);
        return deviceProfile;
    }

    public final LauncherModel setLauncher2(Launcher launcher) {
        // Throws through throwIllegalState if no model exists; otherwise it clears
        // LauncherModel.detached and returns the same model.
        LauncherModel launcherModel = this.model;
        if (launcherModel != null) {
            launcherModel.getClass();
            LauncherModel.detached = false;
            // The callbacks reference is replaced under the model's lock so code holding that lock
            // sees one consistent value.
            synchronized (launcherModel.lock) {
                // A WeakReference does not by itself keep the Launcher reachable.
                launcherModel.callbacks = new WeakReference<>(launcher);
            }
            return this.model;
        }
        CompatHelper.throwIllegalState("setLauncher() called before init()");
        return null;
    }
}
