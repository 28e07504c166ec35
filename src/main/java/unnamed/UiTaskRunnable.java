/*
 * Runs one of many small jobs picked by the integer type code, casting target and payload to
 * whatever that case expects, so a caller must pair a code with matching objects or a
 * ClassCastException follows. The jobs include the full launcher setup, clock text and icon
 * colouring from wallpaper palettes, wallpaper decoding, applying and caching, a notification
 * popup refresh, theme and weather list updates, and plain forwarding of a value to a callback.
 * Case 15 loads where it runs, then posts a type 16 instance to the main looper to hand back the
 * size. Several codes, the default among them, only return.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.palette.graphics.Palette;
import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import com.iconlib.edit.studio.MainActivity;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.sp.animation.AVLoadingIndicatorView;
import com.sp.launcher.BubbleTextView;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.LauncherProvider;
import com.sp.launcher.R;
import com.sp.launcher.widget.weather.WeatherCfgBean;
import com.sp.launcher.widget.weather.WeatherConfigActivity;
import com.gardera.launcher.notification.NotificationContainer;
import com.gardera.launcher.notification.NotificationInfo;
import com.gardera.launcher.notification.NotificationMainView;
import com.gardera.launcher.popup.PopupContainerWithArrow;
import com.gardera.launcher.popup.PopupDataProvider;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The three fields are final, so an instance repeats the same job each time run is called.
 */
public final class UiTaskRunnable implements Runnable {
    /**
     * Selects the switch case; codes 0 to 28 are listed, and any other value reaches the default
     * branch, which returns.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public UiTaskRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds a type 10 task for the popup; case 10 works from its own empty list rather than
     * reading payload.
     */
    public UiTaskRunnable(PopupContainerWithArrow popupContainerWithArrow) {
        this.type = 10;
        List emptyList = Collections.EMPTY_LIST;
        this.target = popupContainerWithArrow;
        this.payload = emptyList;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Launcher launcher = (Launcher) this.target;
                Bundle bundle = (Bundle) this.payload;
                BitmapDrawable bitmapDrawable = Launcher.wallpaperDrawable;
                DeviceProfile deviceProfile = null;
                // Looper.prepare throws if the thread already has a looper, so it runs only when
                // none exists, letting setup create handler-bound objects on a thread without one.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                try {
                    InvariantDeviceProfile.getInstance().init("");
                    launcher.launcherView = (FrameLayout) LayoutInflater.from(launcher).inflate(R.layout.launcher, null);
                    DeviceProfile profile = launcher.createDeviceProfile();
                    deviceProfile = profile;
                    launcher.initDeviceProfile(profile);
                    launcher.popupDataProvider = new PopupDataProvider(new LauncherPopupCallback(launcher));
                    launcher.systemUiController = CollectionUtil.forDecorView(launcher.getWindow().getDecorView());
                    launcher.getContentResolver().registerContentObserver(FavoritesContract.CONTENT_URI, true, launcher.contentObserver);
                    launcher.savedState = bundle;
                    launcher.restoreState(bundle);
                    // Loading starts only when restoreState left restoring false; page -1 is
                    // passed when all pages are to load, otherwise the current page, and a failure
                    // reading that page skips the load instead of aborting setup.
                    if (!launcher.restoring) {
                        if (Launcher.loadAllPages) {
                            launcher.model.startLoader(-1, true);
                        } else {
                            try {
                                launcher.model.startLoader(launcher.workspace.getCurrentPage(), true);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    LauncherModel launcherModel = launcher.model;
                    // While all apps are still loading, a progress layout is inflated into the
                    // apps view's parent and appsLoadingShown records that it is shown.
                    if (!launcherModel.allAppsLoaded) {
                        ViewGroup viewGroup = (ViewGroup) launcher.appsView.getParent();
                        launcher.inflater.inflate(R.layout.apps_customize_progressbar, viewGroup);
                        int drawerColor = PreferenceManager.getDefaultSharedPreferences(launcher).getInt("pref_drawer_iconbg_color", -16777216);
                        // The drawer colour defaults to opaque black; the mean of its red, green
                        // and blue decides the colours, e.g. black gives 0, under 125, so label
                        // and indicator turn white (-1), while mid grey at 128 keeps their default
                        // colours.
                        if (((Color.red(drawerColor) + Color.blue(drawerColor)) + Color.green(drawerColor)) / 3 < 125) {
                            AVLoadingIndicatorView loadingIcon = (AVLoadingIndicatorView) viewGroup.findViewById(R.id.all_apps_loading_icon);
                            TextView textView = (TextView) viewGroup.findViewById(R.id.all_apps_loading_label);
                            if (textView != null) {
                                textView.setTextColor(-1);
                            }
                            if (loadingIcon != null) {
                                loadingIcon.indicatorColor = -1;
                                loadingIcon.indicator.paint.setColor(-1);
                            }
                        }
                        launcher.appsLoadingShown = true;
                    }
                    launcher.initialized = true;
                    LauncherUtils2.prepare(launcher);
                    IconUtils.loadSettings(launcher);
                    AsyncLaunch.launch(new DispatchCallable(launcher, 2));
                    launcher.typedText = new SpannableStringBuilder();
                    Selection.setSelection(launcher.typedText, 0);
                    IntentFilter intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                    ContextCompat.registerReceiver(launcher, launcher.closeDialogsReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
                    launcher.setupViews();
                    launcher.updateIconStyle(true);
                    launcher.initAppsView();
                    // The search bar style is refreshed only for background settings 3 and 4.
                    if (LauncherUtils.getSearchBarBackground(launcher) == 3 || LauncherUtils.getSearchBarBackground(launcher) == 4) {
                        launcher.updateSearchBarStyle();
                    }
                    PreferenceManager.getDefaultSharedPreferences(launcher).registerOnSharedPreferenceChangeListener(launcher);
                    // A wallpaper setup failure is ignored so the remaining steps still run.
                    try {
                        launcher.setupWallpaper();
                    } catch (Exception ignored) {
                    }
                    launcher.setupGestures();
                    // Badges load only if badge apps are chosen in preferences or any of the four
                    // static badge app fields is set, and also the badge feature is on and
                    // notification access is granted.
                    if ((!LauncherUtils.getShowBadgeApps(launcher).equals("") || !(Launcher.phoneBadgeApp == null && Launcher.smsBadgeApp == null && Launcher.calendarBadgeApp == null && Launcher.mailBadgeApp == null)) && IconUtils.badgeFeatureEnabled && CoreUtils.isNotificationAccessGranted(launcher)) {
                        launcher.loadBadgeApps();
                        launcher.refreshBadges();
                    }
                    LauncherFiles.init(launcher);
                    // For non-premium users a LauncherStatusDialog of type 5 is posted to the main
                    // thread.
                    if (!LauncherUtils2.isPremium(launcher)) {
                        CoreUtils.runOnMainThread(new LauncherStatusDialog(launcher, 5));
                    }
                } catch (Exception e) {
                    // Any setup failure logs and ends the task, so onLauncherCreated and the final
                    // UI post are skipped.
                    Log.e("UiTaskRunnable", "Launcher setup failed", e);
                    return;
                }
                AppUtils.onLauncherCreated(launcher);
                // wait up to two seconds for the launcher to become ready
                int tries = 0;
                while (!launcher.uiReady && tries < 20) {
                    try {
                        Thread.sleep(100L);
                        // tries grows only after a completed sleep, so an interrupted sleep does
                        // not count and interrupts can stretch the wait past two seconds.
                        tries++;
                    } catch (InterruptedException ignored) {
                    }
                }
                // Runs whether or not uiReady became true; deviceProfile holds the profile made
                // above, since every failure path before this returned.
                launcher.runOnUiThread(new BackgroundTask(28, launcher, deviceProfile));
                return;
            case 1:
                ((BubbleTextView) this.target).applyFromShortcutInfo((LauncherShortcutInfo) this.payload);
                return;
            case 2:
                ((LevelPlayNativeAd) this.target).onAdLoadFailed((IronSourceError) this.payload);
                return;
            case 3:
                LiuDigtalClock.applyPalettes((LiuDigtalClock) this.target, (Palette[]) this.payload);
                return;
            case 4:
                DispatchHolder holder = (DispatchHolder) this.target;
                Palette palette = (Palette) this.payload;
                LiuDigtalClock clock = (LiuDigtalClock) holder.secondary;
                // Fixed dark or light text applies when the clock does not follow the wallpaper or
                // no palette is given; otherwise a light palette gets dark text and any other
                // palette gets light text.
                if (!(LiuDigtalClock.isFollowWallpaper(clock) && palette != null)) {
                    if (LiuDigtalClock.isDarkTextMode(clock) || LiuDigtalClock.isLightTextMode(clock)) {
                        clock.updateTextColor(LiuDigtalClock.isDarkTextMode(clock) ? clock.mDarkColor : clock.mLightColor);
                    }
                } else if (LiuDigtalClock.isLightPalette(palette)) {
                    clock.updateTextColor(clock.mDarkColor);
                } else {
                    clock.updateTextColor(clock.mLightColor);
                }
                int b2;
                // The icon comes from the clock's weather info when present, else from stored
                // weather data looked up through the clock's context, else a fixed resource id.
                if (LiuDigtalClock.getWeatherInfo(clock) != null) {
                    b2 = LiuDigtalClock.getWeatherInfo(clock).getIconRes();
                } else {
                    com.weather.widget.WeatherInfo weatherIcon = WidgetWeatherActivity.findWeatherIcon(WidgetWeatherActivity.loadWeatherData(LiuDigtalClock.getClockContext(clock)), null);
                    b2 = weatherIcon != null ? weatherIcon.getIconRes() : 2131233305;
                }
                // When weather info exists both branches yield its icon; without it, b2 is used.
                clock.updateImageColor(clock.userLiveWeatherIcon && LiuDigtalClock.getWeatherInfo(clock) != null ? LiuDigtalClock.getWeatherInfo(clock).getIconRes() : b2);
                return;
            case 5:
                // The one-element array serves as an out-parameter: slot 0 receives the wallpaper
                // palette read through the clock's context, the same slot case 6 reads.
                ClockUpdater updater = (ClockUpdater) this.target;
                ((Palette[]) this.payload)[0] = PaletteHelper.getInstance().getWallpaperPalette(LiuDigtalClock.getClockContext(updater.clock));
                return;
            case 6:
                DispatchHolder paletteHolder = (DispatchHolder) this.target;
                Palette[] paletteArr = (Palette[]) this.payload;
                // A null palette in slot 0 leaves the text colour unchanged; a light one gives
                // dark text, otherwise light text.
                if (paletteArr[0] != null) {
                    boolean isLight = LiuDigtalClock.isLightPalette(paletteArr[0]);
                    LiuDigtalClock updaterClock = ((ClockUpdater) paletteHolder.secondary).clock;
                    if (!isLight) {
                        updaterClock.updateTextColor(updaterClock.mLightColor);
                        return;
                    } else {
                        updaterClock.updateTextColor(updaterClock.mDarkColor);
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                // LocationManagerCompat's lambda: the location handed to the consumer.
                ((Consumer) this.target).accept((Location) this.payload);
                return;
            case 8:
                Context context = (Context) this.target;
                String name = (String) this.payload;
                int instanceCount = MainActivity.instanceCount;
                Toast.makeText(context, "已创建 " + name, Toast.LENGTH_SHORT).show();
                return;
            case 9:
                ((MainActivity) this.target).getBinding().previewImage.setImageBitmap((Bitmap) this.payload);
                return;
            case 10:
                PopupContainerWithArrow popupContainerWithArrow = (PopupContainerWithArrow) this.target;
                List list = Collections.EMPTY_LIST;
                NotificationContainer notificationContainer = popupContainerWithArrow.notificationContainer;
                if (notificationContainer != null) {
                    NotificationMainView notificationMainView = notificationContainer.secondaryView;
                    NotificationMainView notificationMainView2 = notificationContainer.primaryView;
                    ArrayList notificationInfos = notificationContainer.notificationInfos;
                    notificationInfos.clear();
                    // The primary view shows the first info and the secondary view the second, or
                    // null when there is none; with an empty list the stored infos are emptied and
                    // both views cleared.
                    if (list.isEmpty()) {
                        notificationMainView2.applyNotificationInfo(null);
                        notificationMainView.applyNotificationInfo(null);
                        return;
                    } else {
                        notificationInfos.addAll(list);
                        notificationMainView2.applyNotificationInfo((NotificationInfo) list.get(0));
                        notificationMainView.applyNotificationInfo(list.size() > 1 ? (NotificationInfo) list.get(1) : null);
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                OwnerHandle key = (OwnerHandle) this.target;
                Bundle bundle2 = (Bundle) this.payload;
                WorkspacePreviewSurfaceCallback wallpaperHolder = (WorkspacePreviewSurfaceCallback) key.owner;
                // The loading flag is cleared before the bundle is checked, so it is reset even
                // when the bundle is null or no listener is set.
                wallpaperHolder.loading.set(false);
                if (bundle2 != null && wallpaperHolder.listener != null) {
                    // The callback Message comes from the bundle's callback key; a view registered
                    // in attachedViews under viewId is bound, and show runs only when a show
                    // request was left pending.
                    wallpaperHolder.callback = (Message) bundle2.getParcelable("callback");
                    View view = WorkspacePreviewSurfaceCallback.attachedViews.get(wallpaperHolder.viewId);
                    if (view != null) {
                        wallpaperHolder.bindView(view);
                    }
                    if (wallpaperHolder.showPending) {
                        wallpaperHolder.show();
                        return;
                    }
                    return;
                }
                return;
            case 12:
                // Guava's RemovalListeners.asynchronous lambda: the listener told of the removal.
                ((RemovalListener) this.target).onRemoval((RemovalNotification) this.payload);
                return;
            case 13:
                // ResourcesCompat.FontCallback's lambda: the font handed over on the handler.
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.payload);
                return;
            case 14:
                ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target).getCallback().accept((WindowLayoutInfo) this.payload);
                return;
            case 15:
                RegionSource cacheWallPaperResolution = (RegionSource) this.target;
                PointCallback pointCallback = (PointCallback) this.payload;
                // Only a GlideRegionSource that has no bitmap yet is loaded here, and
                // submit().get() blocks the running thread until the load ends; any failure is
                // printed and leaves bitmap null.
                if (cacheWallPaperResolution instanceof GlideRegionSource) {
                    GlideRegionSource glideSource = (GlideRegionSource) cacheWallPaperResolution;
                    if (glideSource.bitmap == null) {
                        try {
                            // HTTP loads get a 30000 ms timeout, and a white ColorDrawable is set
                            // as the placeholder.
                            com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(glideSource.context).applyDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().set(com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.TIMEOUT, 30000)).asBitmap().load(glideSource.source).apply(glideSource.placeholderRequest.placeholder(new ColorDrawable(-1)));
                            glideSource.bitmap = request.submit().get();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                Point point = cacheWallPaperResolution.getSize();
                // The size is delivered through a new type 16 task on the main looper, so the
                // callback runs on the main thread whatever thread ran this case.
                new Handler(Looper.getMainLooper()).post(new UiTaskRunnable(16, pointCallback, point));
                return;
            case 16:
                ((PointCallback) this.target).onSizeReady((Point) this.payload);
                return;
            case 17:
                ThemeInstalledView installedAdapter = (ThemeInstalledView) this.target;
                String installedPath = (String) this.payload;
                int defaultIndex = ThemeInstalledView.DEFAULT_INDEX;
                Bitmap bitmap = null;
                try {
                    // A decode error, OutOfMemoryError included, leaves bitmap null, which is
                    // still passed on for scaling.
                    bitmap = BitmapFactory.decodeFile(installedPath);
                } catch (OutOfMemoryError | Exception ignored) {
                }
                installedAdapter.getResources();
                Context installedContext = installedAdapter.context;
                // The bitmap is scaled to the display size from the window manager, applied, and
                // the size stored; case 18 repeats these steps for the online view.
                PointF size = WallpaperPaths.getDisplaySize((WindowManager) installedContext.getSystemService(Context.WINDOW_SERVICE));
                WallpaperPaths.applyWallpaper(installedContext, WallpaperPaths.scaleBitmap(bitmap, size), size);
                WallpaperPaths.storeWallpaperSize(installedContext, size);
                return;
            case 18:
                ThemeOnlineView onlineAdapter = (ThemeOnlineView) this.target;
                String onlinePath = (String) this.payload;
                int defaultValue = ThemeOnlineView.DEFAULT_VALUE;
                Bitmap bitmap2 = null;
                try {
                    bitmap2 = BitmapFactory.decodeFile(onlinePath);
                } catch (OutOfMemoryError | Exception ignored) {
                }
                onlineAdapter.getResources();
                Context onlineContext = onlineAdapter.context;
                PointF size2 = WallpaperPaths.getDisplaySize((WindowManager) onlineContext.getSystemService(Context.WINDOW_SERVICE));
                WallpaperPaths.applyWallpaper(onlineContext, WallpaperPaths.scaleBitmap(bitmap2, size2), size2);
                WallpaperPaths.storeWallpaperSize(onlineContext, size2);
                return;
            case 19:
                ArrayList arrayList2 = (ArrayList) this.payload;
                ThemeOnlineView themeOnlineView = (ThemeOnlineView) ((BackgroundTask3) this.target).target;
                try {
                    // The list is stored as given; the loading view hides only when it is
                    // non-empty, and the adapter gets a shallow copy, so later changes to the
                    // stored list do not reach it. Exceptions are printed and end the case.
                    themeOnlineView.themes = arrayList2;
                    View loadingView = themeOnlineView.loadingView;
                    if (loadingView != null && MiscHelpers.isNotEmpty(arrayList2)) {
                        loadingView.setVisibility(View.GONE);
                    }
                    ThemeAdapter themeAdapter2 = themeOnlineView.adapter;
                    if (themeAdapter2 != null) {
                        themeAdapter2.setThemes(new ArrayList<>(arrayList2));
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 20:
                // androidx.browser TrustedWebActivityServiceConnectionPool's private connect lambda (the served library runs its own)
                return;
            case 21:
                // constraintlayout ViewTransition's private applyTransition lambda (the served library runs its own)
                return;
            case 22:
                // setBitmap may throw IOException, which is printed and dropped.
                try {
                    ((WallpaperManager) this.target).setBitmap((Bitmap) this.payload);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            case 23:
                Context context5 = (Context) this.target;
                InputStream inputStream = (InputStream) this.payload;
                FileOutputStream fileOutputStream = null;
                try {
                    // getDir with mode 0 (MODE_PRIVATE) gives the app's private image directory;
                    // the cache file is always named wallpaper_cache, so each call replaces the
                    // previous copy.
                    File dir = new ContextWrapper(context5).getDir("image", 0);
                    File file = new File(dir, "wallpaper_cache");
                    copy:
                    {
                        try {
                            // Without a usable directory the case logs and returns before any file
                            // is opened, skipping the reset of the input.
                            if (dir.exists() || dir.mkdirs()) {
                                if (file.exists()) {
                                    try {
                                        file.delete();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                file.createNewFile();
                            } else {
                                Log.e("bq1", "创建缓存目录失败：" + dir.getAbsolutePath());
                                return;
                            }
                        } catch (IOException e4) {
                            Log.e("bq1", "保存壁纸缓存失败", e4);
                            // Leaving the labelled block skips the copy but still reaches the
                            // reset of the input and the close below.
                            break copy;
                        }
                        try {
                            fileOutputStream = new FileOutputStream(file);
                        } catch (Exception e) {
                            break copy;
                        }
                        try {
                            // Copies in 4096-byte chunks until read returns -1, then flushes; an
                            // Exception mid-copy is ignored and falls through to the reset.
                            byte[] bArr = new byte[4096];
                            while (true) {
                                int read = inputStream.read(bArr);
                                if (read != -1) {
                                    fileOutputStream.write(bArr, 0, read);
                                } else {
                                    fileOutputStream.flush();
                                    file.getAbsolutePath();
                                    break;
                                }
                            }
                        } catch (Exception ignored) {
                        } catch (Throwable t) {
                            // an Error while copying closes the file without resetting the input
                            try {
                                fileOutputStream.close();
                            } catch (Exception ignored) {
                            }
                            return;
                        }
                    }
                    // Rewinds the input to its mark so the caller can read it again; if the stream
                    // cannot reset, the outer catch swallows the throwable.
                    inputStream.reset();
                } catch (Throwable ignored) {
                }
                // Closes the output whether the copy finished or failed; it stays null when the
                // file could not be opened.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 24:
                WeatherConfigActivity weatherConfigActivity = (WeatherConfigActivity) this.target;
                WeatherCfgBean weatherCfgBean = (WeatherCfgBean) this.payload;
                weatherConfigActivity.getBinding().weatherPreview.applyWeatherConfig(weatherCfgBean);
                // The config is shown in the preview and kept as savedConfig.
                weatherConfigActivity.savedConfig = weatherCfgBean;
                return;
            case 25:
                WeatherConfigActivity weatherConfigActivity2 = (WeatherConfigActivity) this.target;
                ArrayList list2 = (ArrayList) this.payload;
                // Clearing and refilling happen while holding the items list's monitor, so code
                // that also synchronises on items does not see it between clear and addAll; the
                // loading view hides and the adapter is told of the change.
                synchronized (weatherConfigActivity2.items) {
                    weatherConfigActivity2.items.clear();
                    weatherConfigActivity2.getBinding().loadingView.setVisibility(View.GONE);
                    weatherConfigActivity2.items.addAll(list2);
                    weatherConfigActivity2.adapter.notifyDataSetChanged();
                }
                return;
            case 26:
                // WidgetSetCfgActivity.kt's parse lambda (runOnUiThread { setupWidgetInfo(data) }): the Kotlin source runs its own
                return;
            case 27:
                ((WindowAreaControllerImpl.RearDisplaySessionConsumer) this.target).accept(1);
                return;
            case 28:
                // ironSource's obfuscated an.a(an, String) lambda (the served library runs its own)
                return;
            default:
                // ironSource's obfuscated bt$b.d(Context, ns) lambda (the served library runs its own)
                return;
        }
    }
}
