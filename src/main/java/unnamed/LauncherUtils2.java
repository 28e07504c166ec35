/*
 * Static helpers for the launcher activity: launching intents with a fallback, finding a camera or
 * store page, reading the app version, deciding premium status, throttled vibration and picking an
 * interstitial ad source. Some results are cached in static fields for the life of the process.
 * versionName and versionCode are cached after a successful read, and premiumState is only read
 * here. backPressCount and lastVibrateTime carry state from one call to the next. openInGooglePlay
 * and openUrlInGooglePlay launch through startActivitySafely, and isPremium gates
 * showInterstitialAd.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.util.Objects;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.LinkedList;

public abstract class LauncherUtils2 {
    /**
     * The sentinel "unknown" means not read yet; getVersionName keeps retrying while the field
     * holds it.
     */
    public static String versionName = "unknown";
    /**
     * -1 means not read yet; getVersionCode treats only values above 0 as cached.
     */
    public static int versionCode = -1;
    /**
     * -1 means unknown, 0 means not premium and a value above 0 means premium; nothing in this
     * class assigns it.
     */
    public static int premiumState = -1;
    /**
     * Ensures isPremium schedules the background premium lookup at most once per process.
     */
    public static boolean premiumRequested = false;
    public static int backPressCount = 0;
    /**
     * Start time in milliseconds of the last accepted vibration; the initial -1 lets the first
     * call through.
     */
    public static long lastVibrateTime = -1;

    /**
     * Tries the launch as given; on any exception it retries once with FLAG_ACTIVITY_NEW_TASK,
     * which a non-activity context needs. The flag stays on the intent even if the retry also
     * fails. Launcher.onActivityLaunched runs only after a successful start.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            Launcher.onActivityLaunched(context);
            return true;
        } catch (Exception ex) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                Launcher.onActivityLaunched(context);
                return true;
            } catch (Exception e2) {
                return false;
            }
        }
    }

    /**
     * Counts calls and checks on every third one while IconUtils.checkPending is set. It removes
     * the dots from the package name, reverses it and compares the result with a fixed list; if
     * nothing matches, the activity is finished. The count resets after each check, but while
     * checkPending is false it keeps growing.
     */
    public static void finishIfUnlicensed(Activity activity) {
        backPressCount += 1;
        if (backPressCount > 2 && IconUtils.checkPending) {
            String pkgName =
                    activity.getPackageName().replace(".", "");
            StringBuffer stringBuffer = new StringBuffer(pkgName);
            String reversedPkgName = stringBuffer.reverse().toString();
            if (!(TextUtils.equals(reversedPkgName, "rehcnualecinrehcnualmoc") ||
                    TextUtils.equals(reversedPkgName, "rehcnualkkmoc") ||
                    TextUtils.equals(reversedPkgName, "sulpsrehcnualmoc") ||
                    TextUtils.equals(reversedPkgName, "rehcnualyxalagrehcnual9smoc") ||
                    TextUtils.equals(reversedPkgName, "rehcnualyxalagrehcnual01smoc") ||
                    TextUtils.equals(reversedPkgName, "rehcnualyxalagrehcnua221smoc") ||
                    TextUtils.equals(reversedPkgName, "iuenosyxalagrehcnual") ||
                    TextUtils.equals(reversedPkgName, "rehcnualy31repusmoc") ||
                    TextUtils.equals(reversedPkgName, "rehcnualprepusrehcnual") ||
                    TextUtils.equals(reversedPkgName, "rehcnualrehcnualdlofmoc") ||
                    TextUtils.equals(reversedPkgName, "sulporehcnualmoc")))
                activity.finish();
            backPressCount = 0;
        }
    }

    /**
     * Probes a fixed list of 30 camera activities in order and returns a launcher intent for the
     * first one found. A failed name lookup is retried under the package's canonical name; if that
     * fails too, the outer catch moves on to the next entry. When none is found, it returns the
     * generic still-image camera action so the system can pick a handler.
     */
    public static Intent getCameraIntent(PackageManager pm) {
        boolean exists = false;
        ActivityInfo cameraInfo = null;
        ComponentName[] cameraComponentList = {new ComponentName("com.android.camera", "com.android.camera.Camera"), new ComponentName("com.android.camera", "com.android.camera.CameraEntry"), new ComponentName("com.oplus.camera", "com.oplus.camera.Camera"), new ComponentName("com.android.gallery3d", "com.android.camera.Camera"), new ComponentName("com.android.gallery3d", "com.android.camera.CameraLauncher"), new ComponentName("com.google.android.camera", "com.android.camera.Camera"), new ComponentName("com.google.android.camera", "com.android.camera.VideoCamera"), new ComponentName("com.motorola.Camera", "com.motorola.Camera.Camera"), new ComponentName("com.sec.android.app.camera", "com.sec.android.app.camera.Camera"), new ComponentName("com.sonyericsson.android.camera", "com.sonyericsson.android.camera.CameraActivity"), new ComponentName("com.android.camera", "com.android.camera.ArcCamera"), new ComponentName("com.android.lgecamera", "com.android.lgecamera.ArcCamera"), new ComponentName("com.android.lgecamera", "com.android.lgecamera.CameraLoading"), new ComponentName("com.arcsoft.camera", "com.arcsoft.camera.ArcCameraApp"), new ComponentName("com.arcsoft.cameraV4_5", "com.arcsoft.cameraV4_5.ArcCamera"), new ComponentName("com.cm7.camera", "com.cm7.camera.Camera"), new ComponentName("com.lge.camera", "com.lge.camera.CameraApp"), new ComponentName("com.lge.camera", "com.lge.camera.CameraLoading"), new ComponentName("com.lge.camera", "com.lge.camera.CameraMain"), new ComponentName("com.lge.stereo.camcorder", "com.lge.stereo.camcorder.StereoCamera"), new ComponentName("com.sonyericsson.camera", "com.sonyericsson.album.grid.GridActivity"), new ComponentName("com.google.android.gallery3d", "com.android.camera.CameraLauncher"), new ComponentName("com.android.camera", "com.android.camera.CameraLoading3D"), new ComponentName("com.android.camera", "com.android.camera.CameraLoading"), new ComponentName("com.android.camera", "com.android.camera.CameraSplash"), new ComponentName("com.android.cameravideo", "com.android.camera.CameraVideoLauncher"), new ComponentName("com.lge.camera", "com.lge.camera.CamLoading"), new ComponentName("com.miui.camera", "com.miui.camera.Camera"), new ComponentName("com.miui.camera1", "com.miui.camera1.Camera"), new ComponentName("com.oppo.camera", "com.oppo.camera.Camera")};
        for (int i = 0; i < 30; i++) {
            try {
                try {
                    ActivityInfo info = pm.getActivityInfo(cameraComponentList[i], 0);
                    exists = true;
                    if (info != null) {
                        cameraInfo = info;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    String[] canonicalPackageName = pm.currentToCanonicalPackageNames(new String[]{cameraComponentList[i].getPackageName()});
                    ActivityInfo activityInfo = pm.getActivityInfo(new ComponentName(canonicalPackageName[0], cameraComponentList[i].getClassName()), 0);
                    exists = true;
                    if (activityInfo != null) {
                        cameraInfo = activityInfo;
                    }
                }
                if (exists) {
                    break;
                }
            } catch (PackageManager.NameNotFoundException e2) {
            }
        }
        if (!exists) {
            return new Intent("android.media.action.STILL_IMAGE_CAMERA");
        } else if (cameraInfo != null) {
            return createLauncherIntent(cameraInfo.packageName, cameraInfo.name);
        } else {
            return null;
        }
    }

    /**
     * Splits a semicolon-separated list of flattened component names and skips empty pieces; for
     * example, "a/.B;;c/.D" yields two ComponentNames. The argument must not be null, because
     * equals is called on it.
     */
    public static ArrayList parseComponentList(String intentComponentList) {
        String _split = ";";
        ArrayList array = new ArrayList();
        if (!intentComponentList.equals("")) {
            String[] split = intentComponentList.split(_split);
            for (int i = 0; i < split.length; i++) {
                if (!(split[i].equals("") || split[i].equals(";"))) {
                    array.add(ComponentName.unflattenFromString(split[i]));
                }
            }
        }
        return array;
    }

    /**
     * Builds an explicit MAIN/LAUNCHER intent, as a home-screen tap would. NEW_TASK with
     * RESET_TASK_IF_NEEDED brings an existing task for the app to the front instead of stacking a
     * new one.
     */
    public static Intent createLauncherIntent(String pkg, String cls) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setComponent(new ComponentName(pkg, cls));
        return intent;
    }

    /**
     * Wraps pkg in a fixed custom-scheme URI and parses it into an intent. It adds
     * FLAG_ACTIVITY_NEW_TASK and serialises the intent back with toUri, so the returned string
     * carries the flag. Returns an empty string when parsing fails.
     */
    public static String toMarketUri(String pkg) {
        String airUri = "launcher.super.p.launcher://" + pkg + "/";
        try {
            Intent in = Intent.parseUri(airUri, 0);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            airUri = in.toUri(0);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            airUri = "";
        }
        return airUri;
    }

    public static Intent createSchemeIntent(String scheme, String pkg) {
        Intent intent = null;
        if (scheme != null) {
            try {
                String air = scheme + "://" + pkg + "/";
                intent = Intent.parseUri(air, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return intent;
    }

    /**
     * Once cached above 0, the value is returned without a lookup. Any failure is swallowed and
     * leaves -1, so the next call retries.
     */
    public static int getVersionCode(Context context) {
        if (versionCode > 0) {
            return versionCode;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (Throwable e) {
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        if (versionName != null && !versionName.equals("unknown")) {
            return versionName;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (Throwable e2) {
        }
        // Turns a null version name back into the sentinel, so this method never returns null.
        if (versionName == null) {
            versionName = "unknown";
        }
        return versionName;
    }

    /**
     * Tries the market: URI in the Play Store app first. It then tries the same page as an https
     * URL with the package cleared, so any browser can handle it. The toast appears only when both
     * launches fail.
     */
    public static void openInGooglePlay(Context context, String pkg) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=" + pkg));
        intent.setPackage("com.android.vending");
        if (startActivitySafely(context, intent)) {
            return;
        }
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        intent.setPackage((String) null);
        if (!startActivitySafely(context, intent)) {
            Toast.makeText(context, context.getString(R.string.no_google_play_toast), Toast.LENGTH_SHORT).show();
        }
    }

    public static void openUrlInGooglePlay(Context context, String url) {
        boolean playContains;
        Intent intent = new Intent("android.intent.action.VIEW");
        PackageManager apm = context.getPackageManager();
        if (apm != null && apm.getLaunchIntentForPackage("com.android.vending") != null) {
            playContains = true;
        } else {
            playContains = false;
        }
        if (playContains) {
            intent.setPackage("com.android.vending");
        }
        intent.setData(Uri.parse(url));
        intent.setPackage((String) null);
        if (startActivitySafely(context, intent)) {
            return;
        }
        // Reached only when no activity accepted the URL, even after the NEW_TASK retry in
        // startActivitySafely.
        Toast.makeText(context, context.getString(R.string.no_google_play_toast), Toast.LENGTH_SHORT).show();
    }

    /**
     * Any exception, including NameNotFoundException for a missing package, counts as not
     * installed.
     */
    public static boolean isPackageInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True while the stored key_primary_version is below 122, including when it was never written
     * and defaults to 0.
     */
    public static boolean needsUpgradeNotice(Context context) {
        SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
        int old = share.getInt("key_primary_version", 0);
        return old < 122;
    }

    /**
     * Returns true if a fixed package is installed and some activity answers a fixed intent
     * action. Otherwise it returns true if the is_purchased or is_sub_user preference is set, or
     * if IconUtils.isOneUiLauncher is true. Failing those, the result comes from premiumState.
     * While premiumState is negative, the first call schedules TaskRunnable2(1) on TaskRunner2.
     * The result is then true only if premiumState is already above 0 at the re-check.
     */
    public static boolean isPremium(Context context) {
        String launcher_pkg = "com.welrovan.nicelauncher.prime";
        Intent prem_intent = new Intent("com.welrovan.nicelauncher.PREMIUN_KEY");
        boolean res = isPackageInstalled(context, launcher_pkg);
        if (res &&
                context.getPackageManager().queryIntentActivities(prem_intent, 0).size() > 0) {
            return true;
        }
        boolean result = false;
        SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
        if (!(share.getBoolean("is_purchased", false) ||
                share.getBoolean("is_sub_user", false) ||
                IconUtils.isOneUiLauncher)) {
            if (premiumState >= 0) {
                if (premiumState > 0) result = true;
            } else {
                if (!premiumRequested) {
                    premiumRequested = true;
                    // the premium state is requested only once
                    TaskRunner2.execute(new TaskRunnable2(1));
                }
                if (premiumState >= 0 && premiumState > 0) result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Uses the package manager's own launch intent for pkg. Returns false when the package has
     * none or when the start throws.
     */
    public static boolean launchApp(Activity activity, String pkg) {
        try {
            PackageManager pm = activity.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(pkg);
            if (intent != null) {
                intent.addCategory("android.intent.category.LAUNCHER");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                activity.startActivity(intent);
                Launcher.onActivityLaunched(activity);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Ignores calls made within 50 ms of the last accepted one. For example, calls at 1000 and
     * 1030 ms vibrate once, and a call at 1050 ms vibrates again. Each vibration lasts 20 ms; on
     * API 26 and later it uses VibrationEffect with amplitude 96 out of 255.
     */
    public static void vibrateShort(Context context) {
        long currTime = System.currentTimeMillis();
        long timeout = 50;
        if (!(currTime - lastVibrateTime < timeout)) {
            lastVibrateTime = currTime;
            try {
                long v = 20;
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(v, 96));
                } else {
                    vibrator.vibrate(v);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows an interstitial from one of two sources, alternating which one is tried first. Returns
     * false for premium users, in landscape (orientation 2), or when neither source has an ad
     * ready.
     */
    public static boolean showInterstitialAd(Activity activity, ViewGroup parent) {
        boolean ironSourceReady;
        boolean admobNow;
        BaseAdSlot adSlot;
        boolean premium = isPremium(activity);
        if (premium || activity.getResources().getConfiguration().orientation == 2) {
            return false;
        }
        Analytics analytics = Analytics.getInstance(activity);
        // The shared queue works as a round-robin. When empty, it is seeded with the "admob" token
        // first only if adSource starts with "admob", and each call moves the head to the tail.
        // For example, [admob, other] picks admob and leaves [other, admob], so the next call
        // picks the other source.
        synchronized (analytics.adQueue) {
            if (((LinkedList) analytics.adQueue).size() == 0) {
                if (TextUtils.isEmpty((CharSequence) analytics.adSource) || !((String) analytics.adSource).startsWith("admob")) {
                    ((LinkedList) analytics.adQueue).addFirst("facebook");
                    ((LinkedList) analytics.adQueue).addLast("admob");
                } else {
                    ((LinkedList) analytics.adQueue).addFirst("admob");
                    ((LinkedList) analytics.adQueue).addLast("facebook");
                }
            }
            if (MiscHelpers.isNotEmpty((LinkedList) analytics.adQueue)) {
                String item = (String) ((LinkedList) analytics.adQueue).poll();
                ((LinkedList) analytics.adQueue).addLast(item);
                admobNow = TextUtils.equals(item, "admob");
            } else {
                admobNow = true;
            }
        }
        // The chosen source is asked first and the other one serves as the fallback. Because
        // ironSourceReady stays false whenever an Analytics ad slot is used, at most one source is
        // picked.
        if (admobNow) {
            adSlot = Analytics.getInstance(activity).getReadyAd(activity);
            if (adSlot == null) {
                IronSourceAdManager.getInstance();
                ironSourceReady = IronSource.isInterstitialReady() && !IronSource.isInterstitialPlacementCapped(null);
            } else {
                ironSourceReady = false;
            }
        } else {
            IronSourceAdManager.getInstance();
            ironSourceReady = IronSource.isInterstitialReady() && !IronSource.isInterstitialPlacementCapped(null);
            if (ironSourceReady) {
                adSlot = null;
            } else {
                adSlot = Analytics.getInstance(activity).getReadyAd(activity);
            }
        }
        Objects.toString(adSlot);
        if (ironSourceReady || adSlot != null) {
            // In the launcher, the loading view is inflated into rootLayer once and then shown,
            // and LauncherRunnable kind 7 runs after 100 ms. After 500 ms, ModelActionRunnable
            // receives adSlot, which is null when the ironSource ad was chosen. This path returns
            // before CollectionsBase.onAdShown is called.
            if (activity instanceof Launcher) {
                Launcher launcher = (Launcher) activity;
                if (launcher.adLoadingView == null && launcher.rootLayer != null) {
                    launcher.adLoadingView = launcher.getLayoutInflater().inflate(R.layout.chaye_ad_loading_layout, launcher.rootLayer, false);
                    launcher.rootLayer.addView(launcher.adLoadingView);
                }
                if (launcher.adLoadingView != null) {
                    launcher.adLoadingView.setVisibility(View.VISIBLE);
                    launcher.adLoadingView.postDelayed(new LauncherRunnable(launcher, 7), 100);
                }
                parent.postDelayed(new ModelActionRunnable(adSlot, 0, activity, parent), 500);
                return true;
            } else if (adSlot != null) {
                Analytics.getInstance(activity).showAd(adSlot, activity, parent);
            } else {
                IronSourceAdManager.getInstance();
                IronSourceAdManager.showInterstitialIfReady();
            }
            CollectionsBase.onAdShown(activity);
            return true;
        }
        return false;
    }

    /**
     * Opens the system battery usage screen; any failure, such as no activity for the action, is
     * ignored.
     */
    public static void openPowerUsage(Context context) {
        try {
            Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Called by the first commit's start sequence (UiTaskRunnable kind 0, which nothing
     * constructs) once the launcher is initialised; what it did there can't be read from the code.
     */
    public static void prepare(Launcher launcher) {
    }
}
