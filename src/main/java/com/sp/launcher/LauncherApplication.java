/*
 * Sets up process-wide state when the app process starts, mostly by writing static fields that
 * other screens and libraries read later. attachBaseContext runs first and only reads the all-apps
 * preference. onCreate then marks the desktop database, points storage paths at the app's external
 * files directory and fills per-variant settings. The process name decides the rest: the main
 * process measures the screen, writes first-install preferences, schedules a periodic job and
 * starts ad code, while any other process only gives WebView its own data directory. onTerminate
 * undoes the LauncherAppState registrations so a later application instance can build its own.
 */
package com.sp.launcher;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.config.ThemeConfigService;
import com.sp.launcher.alive.AliveJobService;
import com.gardera.launcher.quickoption.QuickOptionPopup;
import com.gardera.launcher.widget.WidgetsListAdapter;
import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.Taboola;
import com.evmeria.store.wallpaper3dStoreMain;
import com.weather.widget.WidgetWeatherActivity;

import dalvik.system.ZipPathValidator;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AdInitListener;
import unnamed.AdLogger;
import unnamed.AppCallbacks;
import unnamed.CacheHolder;
import unnamed.CollectionUtil;
import unnamed.CollectionsBase;
import unnamed.CoroutineRunner;
import unnamed.DispatchHolder;
import unnamed.DispatchRunnable;
import unnamed.FavoriteStore;
import unnamed.FileUtils;
import unnamed.IconUtils;
import unnamed.LauncherAppState;
import unnamed.LauncherCache;
import unnamed.LauncherUtils2;
import unnamed.FeatureFlags2;
import com.sp.common.AsyncThreadPool;
import unnamed.MigrationTask;
import unnamed.PrefsHelper;
import unnamed.RecommendSectionController;
import unnamed.ThemeOptionSelection;
import unnamed.WallpaperLoadTask;
import unnamed.WallpaperOnlineView;
import unnamed.WallpaperPaths;

public class LauncherApplication extends Application implements AppCallbacks {
    /**
     * Set partway through onCreate, after the config load and before the library and listener
     * registrations, so getAppContext returns null to everything that runs earlier in onCreate.
     */
    public static LauncherApplication instance;
    /**
     * Written only in attachBaseContext, and stays false unless DispatchHolder allows the
     * disable_all_apps feature.
     */
    public static boolean disableAllApps;
    public final ArrayList callbacksList = new ArrayList<>();
    public final ArrayList cachedItems = new ArrayList<>();
    public HashMap settingsMap = new HashMap<>();
    public HashMap prefsMap = new HashMap<>();
    /**
     * Empty until onCreate copies the app's external files directory into it. While it is empty,
     * getStoragePath answers the shared external storage root instead.
     */
    public static String externalStoragePath = "";
    public final ArrayList pendingCallbacks = new ArrayList<>();
    /**
     * Filled by getCachedStoragePath the first time it finds external storage mounted.
     */
    public static String cachedStoragePath = "";
    public org.solovyev.android.checkout.Billing billing;
    /** Package names (one string) whose offers the clean-up screen leaves out; null leaves all in. */
    public static String excludedPackages;

    /** The application, for code that holds no context (null before onCreate). */
    public static Context getAppContext() {
        return instance;
    }

    /** The one billing the premium screens check out through, made on first use (it answers unpaid). */
    public final synchronized org.solovyev.android.checkout.Billing getBilling() {
        if (billing == null) {
            billing = new org.solovyev.android.checkout.Billing(this);
        }
        return billing;
    }

    /**
     * Returns the app-specific path once onCreate has set it, otherwise the public external
     * storage root; that fallback is computed on every call and never stored.
     */
    public static String getStoragePath() {
        if (TextUtils.isEmpty(externalStoragePath)) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return externalStoragePath;
    }

    public static String getCachedStoragePath() {
        if (!TextUtils.isEmpty(cachedStoragePath)) {
            return cachedStoragePath;
        } else if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
            return (cachedStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            // Concatenating with an empty string turns the File into its path text, and nothing is
            // cached.
            return Environment.getExternalStorageDirectory() + "";
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Preferences are read from the base context because this application's own context is
        // attached only by the super call at the end.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        base.getClass();

        DispatchHolder holder;
        // Creates the shared DispatchHolder at this earliest hook if nothing has made it yet;
        // later callers reuse the same instance.
        if (DispatchHolder.secondaryInstance == null) {
            DispatchHolder.secondaryInstance = new DispatchHolder(base);
        }
        holder = DispatchHolder.secondaryInstance;
        holder.getClass();
        // The stored pref_disable_allapps value (default false) reaches the static flag only when
        // the holder allows the feature.
        if (holder.isAllowedForPerformance("disable_all_apps")) {
            disableAllApps = prefs.getBoolean("pref_disable_allapps", false);
        }
        super.attachBaseContext(base);
    }

    /**
     * Holds the list's own lock across clear and addAll, so code that also synchronizes on
     * cachedItems sees either the old contents or the whole new list.
     */
    public final void replaceCache(ArrayList list) {
        synchronized (cachedItems) {
            cachedItems.clear();
            cachedItems.addAll(list);
        }
    }

    @Override
    public final void onCreate() {
        if (IconUtils.isApi34) {
            try {
                ZipPathValidator.clearCallback();
            } catch (Exception ignored) {
            }
        }
        WallpaperSectionView.heightRatio = 0.999f;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        SharedPreferences sharedPrefs = getSharedPreferences("com.sp.launcher.prefs", Context.MODE_PRIVATE);
        // The stored primary version tells a first start from an upgrade. With no key, the desktop
        // database is marked as created; with a key, only upgrades from older builds of some
        // variants are marked.
        if (PreferenceManager.getDefaultSharedPreferences(this).contains("key_primary_version")) {
            int oldVersion = PreferenceManager.getDefaultSharedPreferences(this).getInt("key_primary_version", -1);
            LauncherUtils2.getVersionCode(this);
            // A positive stored version is required. Example: the self-launcher variant with
            // stored version 84 gets the flag and 85 does not; the S9 variant is marked up to and
            // including 63, the S10 variant up to 38.
            if (oldVersion > 0) {
                if ((IconUtils.isSelfLauncher && oldVersion < 85) ||
                        (IconUtils.isS9Launcher && oldVersion <= 63) ||
                        (IconUtils.isS10Launcher && oldVersion <= 38)) {
                    // commit, unlike apply, writes to disk before returning.
                    sharedPrefs.edit().putBoolean("EMPTY_DESKTOP_DATABASE_CREATED", true).commit();
                }
            }
        } else {
            sharedPrefs.edit().putBoolean("EMPTY_DESKTOP_DATABASE_CREATED", true).commit();
        }
        // A fresh cache replaces the old one on every process start.
        CacheHolder.mainCache = new LauncherCache();
        CustomizationPickerActivity.isPrimeUser = LauncherUtils2.isPremium(this);
        IconPackConfigActivity.enabled = LauncherUtils2.isPremium(this);
        wallpaper3dStoreMain.enabled = true;
        WallpaperLoadTask.configUrl = "https://launcher-host.example/wp/3dwpcfg/geometry.txt";
        try {
            // Runs before super.onCreate and before instance is set; any exception is swallowed so
            // a failed config load does not stop start-up.
            LauncherProvider.loadConfigSettings(this, false);
        } catch (Exception ignored) {
        }
        super.onCreate();
        instance = this;
        rounded.corners.roundcorner.MyApplication.onProcessStart(this);
        // The launcher's battery app widgets follow each battery change.
        com.dalnorio.lib.battery.BatteryWidgetsUpdater.register(this);
        // NotificationAccessService's badge reports are counted for the home's icons (UnreadCounts).
        com.gardera.launcher.notification.NotificationListener.register(this);
        // Storage paths are set only while externalStoragePath is still empty, so paths that are
        // already set stay as they are.
        boolean isExternalPathEmpty = TextUtils.isEmpty(externalStoragePath);
        if (isExternalPathEmpty) {
            String cache;
            File externalFilesDir = this.getExternalFilesDir(null);
            // getExternalFilesDir can return null when shared storage is unavailable.
            // externalStoragePath then stays empty and getStoragePath keeps falling back.
            if (externalFilesDir != null) {
                externalStoragePath = externalFilesDir.getPath();
                cache = FileUtils.cacheDir;
            }
            FileUtils.getCacheDirPath(this);

            String lastStorageRoot = KKStoreTabHostActivity.storageRoot;
            if (!TextUtils.isEmpty("launcher_sp")) {
                KKStoreTabHostActivity.themeSubDir = "launcher_sp";
            }
            if (externalFilesDir != null) {
                // WallpaperPaths gets the theme store's base directory plus /wallpaper/, read
                // right after storageRoot is set.
                KKStoreTabHostActivity.storageRoot = externalFilesDir.getPath();
                WallpaperPaths.setBasePath(KKStoreTabHostActivity.getBaseDir().concat("/wallpaper/"));
            }

            String lastExtend = EditInfoActivity.storagePath;
            EditInfoActivity.appContext = this.getApplicationContext();
            if (!TextUtils.isEmpty("launcher_sp")) {
                EditInfoActivity.subDirName = "launcher_sp";
            } else {
                if (externalFilesDir == null) {
                    externalFilesDir = this.getExternalFilesDir(null);
                }
                if (externalFilesDir != null) {
                    EditInfoActivity.storagePath = externalFilesDir.getPath();
                }
            }

            KKStoreTabHostActivity.premium = LauncherUtils2.isPremium(this);
        }
        // Queued on the shared pool; onCreate goes on without waiting for it.
        AsyncThreadPool.execute(new DispatchRunnable(this, 1));
        WidgetWeatherActivity.premium = LauncherUtils2.isPremium(this);
        if (IconUtils.isFoldLauncher) {
            WallpaperOnlineView.sFirstRun = true;
        }
        // For the OneUI variant, the recommend section gets three remote image URLs and three
        // bundled thumbnail ids; only the URL list is cleared first.
        if (IconUtils.isOneUiLauncher) {
            ArrayList imageUrls = RecommendSectionController.imageUrls;
            imageUrls.clear();
            imageUrls.add("https://wp.launcher-host.example/built-in-wp/s_s/1.jpg");
            imageUrls.add("https://wp.launcher-host.example/built-in-wp/s_s/2.jpg");
            imageUrls.add("https://wp.launcher-host.example/built-in-wp/s_s/3.jpg");
            ArrayList imageResIds = RecommendSectionController.imageResIds;
            imageResIds.add(Integer.valueOf(R.drawable.wallpaper_internal_thumbnail_1));
            imageResIds.add(Integer.valueOf(R.drawable.wallpaper_internal_thumbnail_2));
            imageResIds.add(Integer.valueOf(R.drawable.wallpaper_internal_thumbnail_3));
            WidgetsListAdapter.layoutMode = 1;
        }

        // Resolve the current process name, falling back to the running process list
        String processName = null;
        int pid = android.os.Process.myPid();
        // Application.getProcessName exists from API 28. Older devices, or an empty answer, fall
        // through to scanning the running processes.
        if (IconUtils.isApi28) {
            processName = Application.getProcessName();
        }
        if (TextUtils.isEmpty(processName)) {
            ActivityManager manager = (ActivityManager) this.getSystemService("activity");
            List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
            if (processInfoList != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = processInfoList.iterator();
                // Walks the list for the entry whose pid matches this process. If none matches,
                // processName ends as null and this process is treated as a secondary one.
                do {
                    if (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo info = iterator.next();
                        if (info.pid != pid) {
                            continue;
                        }
                        processName = info.processName;
                        break;
                    }
                    processName = null;
                    break;
                } while (true);
            }
        }
        // Only the main process, whose name equals the package name, runs launcher setup; a null
        // name also goes to the else branch.
        if (getPackageName().equals(processName)) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int dpi = metrics.densityDpi;
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            // The diagonal in inches is the pixel diagonal divided by the density. Example:
            // 720x1280 at 320 dpi gives sqrt(518400+1638400) ≈ 1468.6 px, about 4.59 in, so the
            // screen is not small; 480x800 at 240 dpi gives about 3.89 in, so it is small.
            float inches = (float) Math.sqrt((double) ((width * width) + (height * height))) / dpi;
            if (inches <= 4.0f) {
                Launcher.isSmallScreen = true;
            } else {
                Launcher.isSmallScreen = false;
            }

            // key_new_install defaults to true, so a device without the key counts as a new
            // install.
            boolean isNewInstall = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("key_new_install", true);
            if (isNewInstall) {
                Launcher.isNewInstall = true;
                // Records the installed version code as both the current and the default primary
                // version, plus the install time.
                int currentVersion = LauncherUtils2.getVersionCode(LauncherApplication.instance);
                PrefsHelper prefsHelper = PrefsHelper.getPrefs(this);
                String name = PrefsHelper.getPrefsName(this);
                PrefsHelper.putValue(prefsHelper.edit(name), currentVersion, "key_primary_version");
                PrefsHelper.putValue(prefsHelper.edit(name), currentVersion, "key_default_primary_version");
                long installTime = System.currentTimeMillis();
                PrefsHelper.putValue(prefsHelper.edit(name), installTime, "key_current_version_install_time");
                PrefsHelper.putValue(PrefsHelper.getPrefs(this).edit(PrefsHelper.getPrefsName(this)), false, "pref_more_missed_call_count");
                PrefsHelper.putValue(PrefsHelper.getPrefs(this).edit(PrefsHelper.getPrefsName(this)), false, "pref_more_missed_call_count_default");
                PrefsHelper.putValue(PrefsHelper.getPrefs(this).edit(PrefsHelper.getPrefsName(this)), false, "pref_more_unread_sms_count");
                PrefsHelper.putValue(PrefsHelper.getPrefs(this).edit(PrefsHelper.getPrefsName(this)), false, "pref_more_unread_sms_count_default");
                // Commits the edits opened under name above.
                prefsHelper.commit(name);
            }
            if (isNewInstall) {
                // First-run markers: the welcome flag, the popup-ad timestamp starting at install
                // time, and left swipe off by default.
                this.getSharedPreferences("AppStartFirstActions", 0).edit().putBoolean("IsFirstRunWelcome", true).commit();
                PrefsHelper.getPrefs(this).putLong("launcher_extra_pre_name", "show_popup_ad_times", System.currentTimeMillis());
                PrefsHelper.getPrefs(this).putBoolean(PrefsHelper.getPrefsName(this), "pref_enable_allow_swipe_left_default", false);
                PrefsHelper.getPrefs(this).putBoolean(PrefsHelper.getPrefsName(this), "pref_enable_allow_swipe_left", false);
                Context context = LauncherApplication.instance;
                int aliveJobId = AliveJobService.jobId;
                int jobId = 1010;
                // Replace any pending keep-alive job with a fresh periodic one
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                if (jobScheduler != null) {
                    java.util.List pendingJobs = jobScheduler.getAllPendingJobs();
                    Iterator it = pendingJobs.iterator();
                    while (true) {
                        if (!it.hasNext())
                            break;
                        Object job = it.next();
                        int id = ((android.app.job.JobInfo) job).getId();
                        if (id == jobId) {
                            jobScheduler.cancel(jobId);
                            break;
                        }
                    }
                    JobInfo.Builder jobBuilder = new JobInfo.Builder(jobId, new ComponentName(context, AliveJobService.class));
                    // Network type 1 is JobInfo.NETWORK_TYPE_ANY, so the job waits for any
                    // connection. A persisted job survives reboots.
                    jobBuilder.setRequiredNetworkType(1);
                    jobBuilder.setPersisted(true);
                    jobBuilder.setRequiresCharging(false);
                    // 7,200,000 ms is two hours between runs.
                    long interval = 7200000L;
                    jobBuilder.setPeriodic(interval);
                    JobInfo jobInfo = jobBuilder.build();
                    // If scheduling fails, the exception is ignored and no job is left.
                    try {
                        jobScheduler.schedule(jobInfo);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                // Existing installs go through the upgrade-notice check instead.
                LauncherUtils2.needsUpgradeNotice(this);
            }
            // Set only when empty, so a context set earlier wins; onTerminate clears it for the
            // next instance.
            if (LauncherAppState.appContext == null) {
                LauncherAppState.appContext = this.getApplicationContext();
            }
            FavoriteStore.getInstance(this);
            CollectionUtil.init(this.getApplicationContext());
            InputStream assetStream = null;
            InputStreamReader reader = null;
            BufferedReader buffered = null;
            // Initialisation of the ad SDK is skipped when it already reports itself initialised.
            if (!AudienceNetworkAds.isInitialized(this)) {
                AudienceNetworkAds.InitSettingsBuilder builder = AudienceNetworkAds.buildInitSettings(this);
                AdInitListener listener = new AdInitListener();
                builder.withInitListener(listener).initialize();
            }
            // Check whether the bundled asset mentions this package name
            try {
                InputStream stream = getAssets().open("z");
                assetStream = stream;
                InputStreamReader streamReader = new InputStreamReader(assetStream, "UTF-8");
                reader = streamReader;
                BufferedReader bufferedReader = new BufferedReader(streamReader);
                buffered = bufferedReader;
                StringBuffer content = new StringBuffer();
                while (true) {
                    String line = buffered.readLine();
                    if (line == null)
                        break;
                    content.append(line);
                }
                String check = new String(content);
                // Lines are joined without separators and searched for the package name minus its
                // dots, so a.b.c is looked for as abc. A missing asset or a read error leaves the
                // flag unchanged.
                AdLogger.packageInAssets = check.contains(this.getPackageName().replace(".", ""));
            } catch (Exception ignored) {

            } finally {
                // Closes the raw stream before its reader wrappers; each close failure is
                // swallowed so the remaining closes still run.
                try {
                    if (assetStream != null) {
                        assetStream.close();
                    }
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (buffered != null) {
                        buffered.close();
                    }
                } catch (Exception ignored) {
                }
            }
            CollectionsBase.configUrl = "https://bucket.storage.example/sup9_cloud_all_cfg_new.txt";
            Taboola.init(new TBLPublisherInfo("TABOOLA_PUBLISHER_NAME"));
        } else {
            // From Android 9, one WebView data directory cannot be shared across processes. Each
            // secondary process therefore sets a suffix from its name, or a fixed one when no name
            // was found.
            if (IconUtils.isApi28) {
                if (TextUtils.isEmpty(processName)) {
                    processName = "launcher.super.p.launcher:theme";
                }
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Forces the light theme for the app, whatever the system night setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        boolean isSuper13 = IconUtils.isSuper13Launcher;
        if (isSuper13) {
            int offset = QuickOptionPopup.defaultOffset;
        }
        FeatureFlags2.load(this);

        // The first matching variant flag picks the theme name; if none matches, the current value
        // stays.
        if (IconUtils.isSelfLauncher) {
            ThemeConfigService.themeName = "super_p";
        } else if (IconUtils.isS10Launcher) {
            ThemeConfigService.themeName = "super_s10";
        } else if (IconUtils.isS22Launcher) {
            ThemeConfigService.themeName = "super_s22";
        } else if (IconUtils.isOneUiLauncher) {
            ThemeConfigService.themeName = "s_s";
            ThemeOptionSelection.locale = "s_s";
        } else if (IconUtils.isS9Launcher) {
            ThemeConfigService.themeName = "super_s9";
        } else if (isSuper13) {
            ThemeConfigService.themeName = "super_16";
        } else if (IconUtils.isFoldLauncher) {
            ThemeConfigService.themeName = "super_fold";
        }
        // Started as the last step of onCreate, after the feature flags and the theme name are
        // set.
        CoroutineRunner.launch(new MigrationTask(4));
    }

    @Override
    public final void onTerminate() {
        // The platform calls onTerminate only in emulated process environments and never on
        // production devices, so this teardown matters under test runners.
        super.onTerminate();
        com.gardera.launcher.notification.NotificationListener.unregister(this);
        // Nothing to release when no state was made (getInstance would make one here).
        if (LauncherAppState.instance.secondary == null) return;
        // Unregisters the model's receiver and the launcher observer from
        // LauncherAppState.appContext; unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered there.
        LauncherAppState appState = LauncherAppState.getInstance(this);
        LauncherAppState.appContext.unregisterReceiver(appState.model);
        LauncherAppState.appContext.getContentResolver().unregisterContentObserver(appState.launcherObserver);
        // Its model binds to no launcher any more: a load still on the worker thread finds none.
        appState.model.initialize(null);
        // A load the worker thread still runs ends first (for up to two seconds): asking for the
        // state once it is gone, it would wait for a new one from a main thread that runs no more.
        CountDownLatch loaded = new CountDownLatch(1);
        // The countDown is queued behind all work already on the worker looper, so it fires only
        // after that work finishes.
        new Handler(LauncherModel.workerThread.getLooper()).post(loaded::countDown);
        try {
            // The await result is ignored: after two seconds, teardown goes on even if the worker
            // is still busy.
            loaded.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the catch consumed.
            Thread.currentThread().interrupt();
        }
        // The state dies with this application: a later one (a new test under Robolectric) makes its own.
        LauncherAppState.instance.secondary = null;
        LauncherAppState.appContext = null;
    }
}
