/*
 * Hosts a sliding menu behind the activity's content and configures it from preferences. onCreate
 * inflates the behind frame, adds the sidebar fragment when the static flag allows it, then sets
 * offsets, touch mode, listeners and colors on the SlidingMenu held by slidingHelper. It also
 * subscribes to the exit-launcher channel of LiveDataBus. onWindowLayoutChanged records the first
 * display feature in DeviceFormFactor and widens the menu on a flat or half-opened fold. The two
 * static helpers refresh the cached system and lock wallpaper colors by an API-dependent path and
 * then notify the icon cache.
 */
package com.sp.slidingmenu;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.WindowMetricsCalculator;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.sp.launcher.R;
import com.sp.slidingmenu.lib.CustomViewBehind;
import com.sp.slidingmenu.lib.SlidingMenu;
import com.sp.slidingmenu.lib.app.SlidingFragmentActivity;
import com.gardera.launcher.util.Executors;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.util.List;

import unnamed.ApiCompat;
import unnamed.CollectionUtil;
import unnamed.DeviceFormFactor;
import unnamed.DelayedTask;
import unnamed.DispatchHolder;
import unnamed.FragmentHost;
import unnamed.FunctionObserver;
import unnamed.IconUtils;
import unnamed.LauncherAppState;
import unnamed.LauncherUtils;
import unnamed.LifecycleRepeater;
import unnamed.LiveDataBus;
import unnamed.MainDispatcher;
import unnamed.MiscHelpers;
import unnamed.SlidingMenuListener;
import unnamed.TaskRunner2;
import unnamed.UiCallback;

public class BaseActivity extends SlidingFragmentActivity {
    /**
     * Static, so it is shared by every instance; it must be set before onCreate, which reads it to
     * decide whether to add the menu fragment and how to configure the menu.
     */
    public static boolean sidebarEnabled = false;
    public final int titleResId;
    /**
     * Stays null unless sidebarEnabled was true at onCreate, which is why onActivityResult checks
     * it before use.
     */
    public FragmentHost menuFragment;
    /**
     * Only assigned in onCreate when IconUtils.useGlobalAnimatorScale is set; otherwise it remains
     * null.
     */
    public WindowInfoTracker windowInfoTracker;
    /** The blurred wallpaper copy that the liquid-glass popups and widgets refract; set where the layout holds one. */
    public com.sp.launcher.views.LocalWallpaperBlurView wallpaperBlurView;

    public final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
    public final DelayedTask deferredTask = new DelayedTask(this, 1);

    public BaseActivity(final int titleResId) {
        this.titleResId = titleResId;
    }

    /**
     * Keeps only the first display feature, cast to FoldingFeature, or null when the list is
     * empty, in the static DeviceFormFactor.foldingFeature, so other readers see the latest value.
     */
    public void onWindowLayoutChanged(WindowLayoutInfo result) {

        WindowMetricsCalculator calculator = WindowMetricsCalculator.Companion.getOrCreate();
        Rect windowMetricBounds = calculator.computeCurrentWindowMetrics(this).getBounds();

        final Rect maximumWindowBounds = calculator.computeMaximumWindowMetrics(this).getBounds();

        result.toString();
        Objects.toString(windowMetricBounds);
        Objects.toString(maximumWindowBounds);

        List<DisplayFeature> displayFeatures = result.getDisplayFeatures();
        DisplayFeature feature = displayFeatures.size() > 0 ? displayFeatures.get(0) : null;
        DeviceFormFactor.foldingFeature = (FoldingFeature) feature;
        if (feature != null) {
            FoldingFeature oemFeature = (FoldingFeature) feature;
            Objects.toString(oemFeature.getState());
            Objects.toString(oemFeature.getOrientation());
            Objects.toString(oemFeature.getBounds());
            Objects.toString(oemFeature.getOcclusionType());
            oemFeature.isSeparating();
        }
        // The width used below comes from the current window bounds, not the maximum bounds.
        windowMetricBounds = calculator.computeCurrentWindowMetrics(this).getBounds();

        FoldingFeature foldingFeature = DeviceFormFactor.foldingFeature;

        final boolean isFlat;

        // A null feature gives false; either FLAT or HALF_OPENED counts as flat.
        isFlat = foldingFeature != null
                && (MiscHelpers.equalsNullSafe(foldingFeature.getState(), FoldingFeature.State.FLAT)
                || MiscHelpers.equalsNullSafe(foldingFeature.getState(), FoldingFeature.State.HALF_OPENED));
        SlidingMenu sm = (SlidingMenu) this.slidingHelper.content;
        // an unfolded device shows the menu over half of the window
        if (isFlat) {
            // For example, a 2208-px-wide window passes 1104 as the second argument; integer
            // division drops the odd pixel of an odd width.
            sm.setBehindOffset(0, windowMetricBounds.width() / 2);
        } else {
            // Passes a dimension resource id with 0, the same form onCreate uses for the
            // partial-screen sidebar style.
            sm.setBehindOffset(R.dimen.dp_0, 0);
        }

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Objects.requireNonNull(newBase);
        Configuration configuration = newBase.getResources().getConfiguration();
        if (configuration != null) {
            if (IconUtils.isApi31) {
                ApiCompat.setFontWeightAdjustment(configuration, 0);
            }
            configuration.fontScale = 1;
        }

        newBase.getResources().updateConfiguration(configuration, newBase.getResources().getDisplayMetrics());
        super.attachBaseContext(newBase);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3002 with a non-null result is handled. The returned app list is saved
        // as sidebar favorites, then each favorite view that exists is reloaded. Any exception is
        // printed and swallowed, and super is called in every case.
        if (requestCode == 3002 && data != null) {
            try {
                LauncherUtils.saveSideBarFavorites(this, data.getParcelableArrayListExtra("intent_key_apps"));
                if (menuFragment != null && menuFragment.favoriteAppContainer != null) {
                    menuFragment.favoriteAppContainer.reloadApps();
                }
                if (menuFragment != null && menuFragment.sidebarLayout != null
                        && menuFragment.sidebarLayout.favoriteAppView != null) {
                    menuFragment.sidebarLayout.favoriteAppView.reloadApps();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window-layout tracking is set up only under this flag: a WindowInfoTracker is kept and a
        // LifecycleRepeater is launched on the main dispatcher within the lifecycle scope.
        if (IconUtils.useGlobalAnimatorScale) {


            final WindowInfoTracker windowInfoTracker = WindowInfoTracker.Companion.getOrCreate(this);
            windowInfoTracker.getClass();

            this.windowInfoTracker = windowInfoTracker;

            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);

            CollectionUtil.launch(scope, MainDispatcher.dispatcher, new LifecycleRepeater(this, null), 2);
        }

        setTitle(titleResId);
        // set the behind view
        setBehindContentView(getLayoutInflater().inflate(R.layout.sliding_bar_menu_frame, null));
        if (sidebarEnabled) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction t = fm.beginTransaction();
            t.getClass();
            menuFragment = new FragmentHost();
            t.replace(R.id.menu_frame, menuFragment);
            t.commit();
        }

        // customize the SlidingMenu
        SlidingMenu sm = (SlidingMenu) this.slidingHelper.content;
        if (sidebarEnabled) {

            sm.getClass();
            CustomViewBehind menu = sm.viewBehind;
            // Sets the behind view's mode and margin directly on its fields; the margin comes from
            // sidebar_margin_size.
            menu.mode = 1;
            menu.marginSize = this.getResources().getDimensionPixelSize(R.dimen.sidebar_margin_size);

            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(this);
            String settings = sharedPreferences.getString("pref_sidebar_style",
                    this.getResources().getString(R.string.pref_sidebar_style_default));
            // Only the "not full screen" style applies slidingmenu_offset; any other stored value
            // leaves the offset unchanged.
            if (TextUtils.equals(settings, "not full screen")) {
                sm.setBehindOffset(R.dimen.slidingmenu_offset, 0);
            }
            // Falls back to sidebar_background_color when the user has not chosen a color.
            int color = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt("pref_side_bar_inlauncher_background_color",
                            getResources().getColor(R.color.sidebar_background_color));
            View menuView = findViewById(R.id.menu_frame);
            menuView.getClass();
            ((FrameLayout) menuView).setBackgroundColor(color);
            sm.viewAbove.sidebarEnabled = true;
        } else {
            // With the sidebar off, the offset is passed the full screen width in pixels, touch
            // mode 2 is set and the above view is told the sidebar is disabled.
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            sm.setBehindOffset(0, displayMetrics.widthPixels);
            sm.setTouchModeAbove(2);
            sm.viewAbove.sidebarEnabled = false;
        }
        sm.viewBehind.scrollScale = 1.1f;
        sm.menuListener = new SlidingMenuListener(this);
        sm.viewAbove.pageChangeListener = new SlidingMenuListener(this);
        sm.viewAbove.stateListener = new SlidingMenuListener(this);

        // The default 16777215 is 0x00FFFFFF, which is white with zero alpha, so an unset
        // preference gives a fully transparent background.
        sm.setBackgroundColor(PreferenceManager.getDefaultSharedPreferences(this).getInt(
                "pref_desktop_kk_color_wallpaper", 16777215));
        // putIfAbsent makes every instance share one LiveData for the exit action. Observing with
        // this activity as owner ties the observer to its lifecycle, so LiveData removes it when
        // the activity is destroyed.
        ConcurrentHashMap map = LiveDataBus.channels;
        map.putIfAbsent("com.sp.launcher.broadcast.action_exit_launcher", new MutableLiveData());
        Object o = map.get("com.sp.launcher.broadcast.action_exit_launcher"); o.getClass();
        LiveData liveData  = (LiveData) o;
        UiCallback callback = new UiCallback(this, 1);

        liveData.observe(this, new FunctionObserver(0, callback));

        TaskRunner2.post(new DelayedTask(this, 0));
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Objects.requireNonNull(event);

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Derives colors from wallpaper drawables. System colors come from getDrawable, and are left
     * unchanged when it returns null. On API 24+ the lock wallpaper file is decoded. Without a
     * separate lock file, the system drawable is used for lock colors too. A failed decode yields
     * null, which leaves lockColors unchanged. Any exception on the lock path is ignored, and the
     * icon cache is notified in every case.
     */
    public static void updateWallpaperColors(BaseActivity activity) {
        WallpaperManager wpManager = WallpaperManager.getInstance(activity);
        Drawable wallDrawable = wpManager.getDrawable();
        if (wallDrawable != null) {
            WallpaperColorWrap.systemColors = WallpaperColorWrap.fromDrawable(wallDrawable);
        }
        if (IconUtils.isApi24) {
            try {
                ParcelFileDescriptor lockFile = wpManager.getWallpaperFile(WallpaperManager.FLAG_LOCK);
                Drawable lockScreenDrawable = wallDrawable;
                if (lockFile != null) {
                    Bitmap lockBitmap;
                    try {
                        lockBitmap = BitmapFactory.decodeFileDescriptor(lockFile.getFileDescriptor());
                    } finally {
                        // Closing in finally releases the descriptor even when decoding throws.
                        lockFile.close();
                    }
                    lockScreenDrawable = lockBitmap != null ? new BitmapDrawable(activity.getResources(), lockBitmap) : null;
                }
                if (lockScreenDrawable != null) {
                    WallpaperColorWrap.lockColors = WallpaperColorWrap.fromDrawable(lockScreenDrawable);
                }
            } catch (Exception ignored) {

            }
        }

        LauncherAppState.getInstance(activity).iconCache.onWallpaperColorsChanged();
    }


    /**
     * On API 31+ this reads WallpaperColors directly for the system and lock wallpapers, keeping
     * the cached value when one is null, then notifies the icon cache and returns. Below that, it
     * lazily creates the shared DispatchHolder.secondaryInstance. When the device is not
     * low-performance and is on API 23+, a granted READ_EXTERNAL_STORAGE permission (0 is
     * PERMISSION_GRANTED) schedules a DelayedTask on the background executor. Otherwise, on API
     * 24+, only the icon cache is notified. On low-performance devices, or below API 23, nothing
     * happens.
     */
    public static void refreshWallpaperAndStorage(BaseActivity activity) {
        if (IconUtils.isApi31) {
            WallpaperColors wallpaperColors = activity.getSystemService(WallpaperManager.class).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
            if (wallpaperColors != null) {
                WallpaperColorWrap.systemColors = WallpaperColorWrap.fromWallpaperColors(wallpaperColors);
            }

            WallpaperColors lockScreenColors = activity.getSystemService(WallpaperManager.class).getWallpaperColors(WallpaperManager.FLAG_LOCK);
            if (lockScreenColors != null) {
                WallpaperColorWrap.lockColors = WallpaperColorWrap.fromWallpaperColors(lockScreenColors);
            }

            LauncherAppState instance = LauncherAppState.getInstance(activity);
            instance.iconCache.onWallpaperColorsChanged();

            return;
        }

        if (DispatchHolder.secondaryInstance == null) {
            DispatchHolder.secondaryInstance = new DispatchHolder(activity);
        }

        DispatchHolder dispatcher = DispatchHolder.secondaryInstance;
        dispatcher.getClass();

        if (!dispatcher.isLowPerformance() && IconUtils.isApi23) {
            if (activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
                Executors.BACKGROUND_EXECUTOR.execute(new DelayedTask(activity, 2));
                return;
            }
            if (IconUtils.isApi24) {
                LauncherAppState.getInstance(activity).iconCache.onWallpaperColorsChanged();
            }
        }
    }
}
