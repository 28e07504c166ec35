/*
 * Hosts the launcher's settings screens, built on framework preference fragments, inside an
 * AppCompat activity with a toolbar. onCreate reads the "fragment_title" extra to pick the drawer,
 * gesture or main settings fragment, and fixes the orientation from the window size class. For the
 * main screen it may overlay a prime offer or an interstitial ad; when neither is shown, a launch
 * countdown decides when a rate dialog appears. Later navigation swaps fragments in the same
 * container under the "SETTINGS_FRAGMENT" tag, with the back stack undoing it. Static helpers
 * check whether this app is the default home app and wrap premium preferences in lock listeners,
 * while the billing callbacks set the prime flags.
 */
package com.sp.launcher.setting.pref;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.window.core.layout.WindowHeightSizeClass;
import androidx.window.core.layout.WindowSizeClass;
import androidx.window.core.layout.WindowWidthSizeClass;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.ironsource.mediationsdk.IronSource;
import com.sp.da.billing.PrimeActivityShowView;
import com.sp.launcher.HideAppsShowActivity;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.DrawerPreFragment;
import com.sp.launcher.setting.fragment.GesturePreFragment;
import com.sp.launcher.setting.fragment.LauncherSettingFragment;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.MiscUtils;
import unnamed.ProfileListFragment;
import unnamed.SettingsTitleListener;
import unnamed.ListCallback;
import unnamed.DispatchCallable;
import unnamed.SettingsPreferenceChangeListener;
import unnamed.BillingHelper;
import unnamed.MiscHelpers;
import unnamed.LikeRateDialog;
import unnamed.LauncherUtils2;
import unnamed.AsyncLaunch;
import unnamed.PremiumClickListener;
import unnamed.ActivityResumeHelper;
import unnamed.PrefsHelper;
import unnamed.FeatureFlags2;
import unnamed.DeviceFormFactor;
import unnamed.PurchaseItem;
import unnamed.ApiCompat;
import unnamed.IconUtils;
import unnamed.LauncherFiles;
import unnamed.LauncherConfig;

/**
 * Acts as the listener for both nested preference screens (onPreferenceStartFragment) and the
 * billing helper's purchase results (onItemsLoaded, onCleared).
 */
public class SettingsActivity extends AppCompatActivity implements PreferenceFragment.OnPreferenceStartFragmentCallback, ListCallback {
    public static final int DEFAULT_VALUE = 0;
    public static final int fragmentId = 0;
    public static final int launchMode = 0;

    public Toolbar toolbar;
    public boolean isPrime;
    public BillingHelper billingHelper;
    public boolean premiumLoaded;
    /**
     * Serves both as the fragment's tag and as the key that chooses which fragment onCreate
     * creates; the intent extra replaces this default.
     */
    public String fragmentTag = "SETTINGS_FRAGMENT";
    public ProfileListFragment currentFragment = null;
    /**
     * A value of 1 selects the Samsung settings theme in onCreate; it is set only when IconUtils
     * reports a One UI launcher.
     */
    public int themeMode = 0;

    /**
     * Returns the label of the first LAUNCHER activity that matches either the given application
     * (package plus application class name) or the given activity (package plus activity name), or
     * null when nothing matches.
     */
    public static String getLauncherAppLabel(Context context, String packageLabel, String className, String actionPackage, String actionClass) {
        int mode;
        PackageManager localPackageManager = null;
        if (packageLabel != null && className != null || actionPackage == null || actionClass == null)
            mode = 3;
        else
            mode = 2;
        if (packageLabel != null && className != null && (actionPackage == null || actionClass == null))
            mode = 1;
        if (packageLabel != null && className != null && actionPackage != null && actionClass != null)
            mode = 3;
        // Any null argument returns null here, so the loop only runs with all four names set, and
        // in that case the preceding assignments leave mode at 3.
        if (packageLabel == null || className == null || actionPackage == null || actionClass == null) {
            return null;
        } else {
            List<ResolveInfo> resolveInfos = null;

            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            // A failing package query is swallowed; the manager or list then stays null and the
            // method returns null.
            try {
                localPackageManager = context.getPackageManager();
                resolveInfos = localPackageManager.queryIntentActivities(intent, 0);
            } catch (Exception ignored) {

            }
            if (localPackageManager == null || resolveInfos == null) {
                return null;
            } else {
                int sl = resolveInfos.size();
                for (int i = 0; i < sl; i++) {
                    ResolveInfo ri = resolveInfos.get(i);
                    if (ri != null) {
                        switch (mode) {
                            case 1:
                                if (className.equals(ri.activityInfo.applicationInfo.className) && packageLabel
                                        .equals(ri.activityInfo.applicationInfo.packageName)) {
                                    return ri.activityInfo.loadLabel(localPackageManager).toString();
                                }
                                break;
                            case 2:
                                if (actionClass.equals(ri.activityInfo.name) && actionPackage
                                        .equals(ri.activityInfo.packageName)) {
                                    return ri.activityInfo.loadLabel(localPackageManager).toString();
                                }
                                break;
                            // Either pair may match: for example, an entry with the same
                            // application package and class name matches even if its activity name
                            // differs.
                            case 3:
                                if ((className.equals(ri.activityInfo.applicationInfo.className) && packageLabel
                                        .equals(ri.activityInfo.applicationInfo.packageName)) || (actionClass
                                        .equals(ri.activityInfo.name) && actionPackage
                                        .equals(ri.activityInfo.packageName))) {
                                    return ri.activityInfo.loadLabel(localPackageManager).toString();
                                }
                                break;
                        }
                    }
                }
                return null;
            }
        }
    }

    /**
     * True when no default home app is chosen: the home intent then resolves to the framework
     * ("android"), whose chooser (ResolverActivity) can be asked for directly.
     */
    public static boolean useResolverActivity(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // A null resolution or missing activity info counts as a chosen default, so the result is
        // false.
        return resolveInfo != null && resolveInfo.activityInfo != null
                && "android".equals(resolveInfo.activityInfo.packageName);
    }

    /**
     * Resolves the current home activity, turns it into a label, and is true only when that label
     * equals this app's R.string.application_name text.
     */
    public static boolean isDefaultLauncher(Context paramContext) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        ResolveInfo resolveInfo = paramContext.getPackageManager().resolveActivity(intent, 0);
        String currentHomePackage;
        // When the framework package answers, no home app is chosen, and the "no default selected"
        // text stands in for the label.
        if (resolveInfo.activityInfo.packageName.equals("android")) {
            currentHomePackage = paramContext.getResources().getString(R.string.more_no_default_selected);
        } else {
            currentHomePackage = getLauncherAppLabel(paramContext, resolveInfo.activityInfo.applicationInfo.packageName,
                    resolveInfo.activityInfo.applicationInfo.className, resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name);
        }
        // A null label from getLauncherAppLabel (no matching launcher activity) makes equals
        // false, so the method returns false.
        if (paramContext.getResources().getString(R.string.application_name).equals(currentHomePackage)) {
            return true;
        } else {
            return false;
        }
    }

    /** The key of the premium preference the user touched last; null before any. */
    public static String lastLockedPreference;

    /** Called by the premium lock's listeners on every touch of a locked preference. */
    public static void recordPreference(Preference preference) {
        lastLockedPreference = preference != null ? preference.getKey() : null;
    }

    /**
     * Marks a preference as premium-only by wrapping whatever listener it already has, so the
     * original behaviour can still run through the wrapper; a null preference is ignored.
     */
    public static void applyPremiumLock(Activity activity, Preference pref) {
        if (pref == null) {
            return;
        }
        // Checkbox and dialog preferences change a value, so the lock sits on the change listener
        // and the summary shows the premium note; other preferences are locked at click time
        // instead.
        if (pref instanceof CheckBoxPreference || pref instanceof DialogPreference) {
            pref.setSummary(R.string.pref_premium_summary);

            // The existing listener must be read before the new one is set, or the wrapper would
            // lose it.
            Preference.OnPreferenceChangeListener changeListener = pref.getOnPreferenceChangeListener();
            pref.setOnPreferenceChangeListener(new SettingsPreferenceChangeListener(activity, changeListener));
        } else {
            Preference.OnPreferenceClickListener clickListener = pref.getOnPreferenceClickListener();
            pref.setOnPreferenceClickListener(new PremiumClickListener(activity, clickListener));
        }
    }

    /**
     * Opens the main settings screen; a failed start is silently dropped.
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra("fragment_title", "SETTINGS_FRAGMENT");
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * The second attempt adds FLAG_ACTIVITY_NEW_TASK, which starting an activity from a
     * non-Activity context requires. setFlags replaces any flags set earlier, and a second failure
     * is ignored.
     */
    public static void openSettingsFragment(Context context, String fragmentTag) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra("fragment_title", fragmentTag);
        try {
            context.startActivity(intent);
        } catch (Exception activityNotFoundException) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Forces a font scale of 1, and a font weight adjustment of 0 on API 31 and later. The
     * settings layout is therefore drawn at the same size whatever the system font settings are;
     * the configuration is applied before super so the attached context uses it.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration config = newBase.getResources().getConfiguration();
        if (config != null) {
            if (IconUtils.isApi31) {
                ApiCompat.setFontWeightAdjustment(config, 0);
            }
            config.fontScale = 1;
        }
        newBase.getResources().updateConfiguration(config, newBase.getResources().getDisplayMetrics());
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act: 1101 opens the hidden-apps screen with request code 1001,
        // and 1102 opens the security and privacy settings.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1101:
                    int firstItem = DrawerPreFragment.defaultIndex;
                    HideAppsShowActivity.launch(this, 1001);
                    break;
                case 1102:
                    startActivity(new Intent(this, CommonSecurityAndPrivacyPrefActivity.class));
                    break;
            }
        }
    }

    /**
     * While the prime tips overlay is attached to the window, back is consumed and does nothing.
     * Otherwise it pops one fragment from the back stack, and only an empty stack lets the
     * activity finish.
     */
    @Override
    public final void onBackPressed() {
        View tipsContainer = getWindow().getDecorView().findViewById(R.id.prime_tips_container);
        if (tipsContainer != null) {
            return;
        }

        FragmentManager fm = getFragmentManager();

        int backStackEntryCount = fm.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            fm.popBackStackImmediate();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView inflate any views, or
        // the Samsung style would not apply.
        if (IconUtils.isOneUiLauncher) {
            themeMode = 1;
        }
        if (themeMode == 1) {
            setTheme(R.style.SettingsTheme_Samsung);
        }

        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);
        {
            // Orientation is only forced when there is no folding feature, or when the fold is
            // neither flat nor half opened.
            FoldingFeature bounds = DeviceFormFactor.foldingFeature;
            if (bounds == null || !MiscHelpers.equalsNullSafe(bounds.getState(), FoldingFeature.State.FLAT) && !MiscHelpers
                    .equalsNullSafe(bounds.getState(), FoldingFeature.State.HALF_OPENED)) {
                int configFlags = LauncherConfig.flags;
                WindowMetrics metrics = WindowMetricsCalculator.Companion.getOrCreate().computeMaximumWindowMetrics(this);
                float width = metrics.getBounds().width();
                float height = metrics.getBounds().height();
                // Pixel bounds are divided by the density to get dp for the size class: for
                // example, 1080 px at density 2.625 is about 411 dp wide.
                float density = getResources().getDisplayMetrics().density;

                WindowSizeClass windowSizeClass = WindowSizeClass.compute(width / density, height / density);
                Objects.toString(windowSizeClass.getWindowWidthSizeClass());
                Objects.toString(windowSizeClass.getWindowHeightSizeClass());

                // Compact screens stay in portrait
                if (windowSizeClass.getWindowWidthSizeClass() == WindowWidthSizeClass.COMPACT || windowSizeClass
                        .getWindowHeightSizeClass() == WindowHeightSizeClass.COMPACT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                }
            }
        }

        // The dark mode preference "0" forces light mode and "1" follows the system; any other
        // value leaves the delegate's night mode unchanged.
        if (IconUtils.badgeFeatureEnabled) {
            String darkMode = PrefsHelper.getInstance(this).getString(PrefsHelper.getPrefName(this), "pref_display_dark_mode", "0");
            switch (darkMode) {
                case "0":
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                case "1":
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    break;
            }
        }
        setContentView(R.layout.appearence_settings_activity);
        View rootView = findViewById(R.id.root_view);
        View fragmentContainer = findViewById(R.id.fragment_container);
        FeatureFlags2.setupRootView(rootView, true);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // An extra from openSettings or openSettingsFragment overrides the default tag.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("fragment_title")) {
            fragmentTag = intent.getStringExtra("fragment_title");
        }

        boolean isTargetFragment = false;

        // Non-premium users get a billing helper that reports back through onItemsLoaded and
        // onCleared; if its construction throws, billingHelper stays null.
        if (LauncherUtils2.isPremium(this)) {
            isPrime = true;
        } else {
            try {
                billingHelper = new BillingHelper(this, this);
            } catch (Exception ignored) {
            }
        }

        // A fragment restored under the same tag after recreation is reused instead of being added
        // again. "Draw" picks the drawer screen, "gueture" picks the gesture screen, and any other
        // tag picks the main settings.
        if (getFragmentManager().findFragmentByTag(fragmentTag) == null) {
            if (TextUtils.equals(fragmentTag, "Draw")) {
                currentFragment = new DrawerPreFragment();
            } else if (TextUtils.equals(fragmentTag, "gueture")) {
                currentFragment = new GesturePreFragment();
            } else {
                currentFragment = new LauncherSettingFragment();
                if (!LauncherUtils2.isPremium(this)) {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                    long lastShowTime = prefs.getLong("pref_setting_show_prime_times", -1);
                    long now = System.currentTimeMillis();
                    // Prime offer is shown at most once every 12 hours
                    if (now - lastShowTime > 12 * 3600_000) {
                        // The show time is written synchronously with commit before the overlay is
                        // added, so a quick reopen sees the new time.
                        prefs.edit().putLong("pref_setting_show_prime_times", now).commit();
                        ViewGroup parent = (ViewGroup) getWindow().getDecorView();
                        PrimeActivityShowView view = new PrimeActivityShowView(this, null);
                        view.presenter = billingHelper;
                        view.isPrime = LauncherUtils2.isPremium(view.context);
                        parent.addView(view);
                        // isTargetFragment records that an overlay or ad took the screen, which
                        // keeps the rate dialog from stacking on top of it.
                        isTargetFragment = true;
                    } else {
                        isTargetFragment = LauncherUtils2.showInterstitialAd(this, (ViewGroup) getWindow().getDecorView());
                    }
                } else {
                    isTargetFragment = LauncherUtils2.showInterstitialAd(this, (ViewGroup) getWindow().getDecorView());
                }
                setTitle(getResources().getString(R.string.shortcut_settings));
            }

            getFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, currentFragment, fragmentTag)
                    .commit();
        }

        // Updates the toolbar title whenever the back stack changes.
        getFragmentManager().addOnBackStackChangedListener(new SettingsTitleListener(this, 1));

        BitmapDrawable backgroundDrawable = Launcher.backgroundDrawable;
        AsyncLaunch.launch(new DispatchCallable(this, 2));

        // The rate dialog is considered only when no prime offer or ad was shown, and it is
        // skipped for good once the preference flag or the ".rate" marker in the launcher
        // directory exists.
        if (!isTargetFragment) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            boolean shouldNotShowRefresh;
            shouldNotShowRefresh = prefs.getBoolean("key_already_rate", false);
            if (!shouldNotShowRefresh) {
                String path = LauncherFiles.getLauncherDir().concat("/.rate/");
                File alreadyRateFile = new File(path);
                if (alreadyRateFile.exists()) {
                    shouldNotShowRefresh = true;
                }
            }
            if (!shouldNotShowRefresh) {
                // The rate dialog appears once the countdown reaches zero
                int launchTimes = prefs.getInt("key_later_counts", 8);
                if (launchTimes == 0) {
                    Random random = new Random();
                    Dialog dialog = new LikeRateDialog(this);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Removes the dialog window's default decor background.
                        window.getDecorView().setBackgroundDrawable(null);
                    }
                    Window win = dialog.getWindow();
                    WindowManager.LayoutParams wl = win.getAttributes();
                    int width = 360;
                    // Converts the 360 dp dialog width to pixels for the current display.
                    wl.width = IconUtils.dpToPx(width, getResources().getDisplayMetrics());

                    dialog.show();
                } else {
                    PrefsHelper.getInstance(this).putInt(launchTimes - 1, PrefsHelper.getPrefName(this), "key_later_counts");
                }
            }
        }
    }

    /** Shows a settings fragment's title on the toolbar (the back-stack listeners call it); no toolbar, no title. */
    public final void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * The toolbar's up button pops the back stack when it has entries. At the root it acts like
     * back for the main, drawer or gesture screen; any other root fragment is replaced by the main
     * settings, and the method returns true.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem aItem) {
        if (aItem.getItemId() == android.R.id.home) {
            int backStackEntryCount = getFragmentManager().getBackStackEntryCount();
            if (backStackEntryCount == 0) {
                Fragment currentFragment = getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
                if (currentFragment instanceof LauncherSettingFragment || TextUtils.equals("Draw", fragmentTag) || TextUtils.equals("gueture", fragmentTag)) {
                    onBackPressed();
                } else {
                    Fragment fragment = new LauncherSettingFragment();
                    // commitAllowingStateLoss lets the swap go through even if the state has
                    // already been saved.
                    getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "SETTINGS_FRAGMENT").commitAllowingStateLoss();
                    String title = getResources().getString(R.string.setting);
                    if (toolbar != null) {
                        toolbar.setTitle(title);
                    }
                    return true;
                }
            } else {
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(aItem);
    }

    @Override
    public final void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public final boolean onPreferenceStartFragment(PreferenceFragment caller, Preference pref) {
        String className = pref.getFragment();
        // Preference.getExtras creates an empty bundle when none exists, so putString below always
        // has a target.
        Bundle args = pref.getExtras();
        int titleRes = pref.getTitleRes();
        CharSequence title = pref.getTitle();
        if (titleRes != 0)
            args.putString(PreferenceActivity.EXTRA_SHOW_FRAGMENT_TITLE, getString(titleRes));
        // When both are present, the literal title overwrites the title resource under the same
        // key.
        if (title != null)
            args.putString(PreferenceActivity.EXTRA_SHOW_FRAGMENT_TITLE, title.toString());
        Fragment f = Fragment.instantiate(this, className, args);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction tx = fragmentManager.beginTransaction();
        tx.replace(R.id.fragment_container, f, "SETTINGS_FRAGMENT");
        tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        tx.addToBackStack(null);
        tx.commit();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs the shared resume hook, then resumes the IronSource SDK.
        ActivityResumeHelper.onActivityResumed(this);
        IronSource.onResume(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Rechecks premium status each time focus changes, for example on return from a purchase
        // screen; it can only set isPrime, never clear it.
        super.onWindowFocusChanged(hasFocus);
        if (LauncherUtils2.isPremium(this)) {
            isPrime = true;
        }
    }

    @Override
    public final void onItemsLoaded(ArrayList list) {
        boolean isSubscriber = false;
        // "super_p_prime" is recorded as a purchase. Any of the three subscription products marks
        // the user as a subscriber. isPrime is never cleared here.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                PurchaseItem localPurchase = (PurchaseItem) list.get(i);
                if (localPurchase.getProducts().contains("super_p_prime")) {
                    MiscUtils.markPurchased(getApplicationContext());
                    isPrime = true;
                    Launcher.isPrimeUser = true;
                } else if (localPurchase.getProducts().contains("p_launcher_subscription_year")
                        || localPurchase.getProducts().contains("p_launcher_subscription_half_year")
                        || localPurchase.getProducts().contains("p_launcher_subscription_month")) {
                    isPrime = true;
                    Launcher.isPrimeUser = true;
                    isSubscriber = true;
                }
            }
        }
        // Runs even for a null or empty list, which stores the user as a non-subscriber.
        MiscUtils.setSubUser(this, isSubscriber);
    }

    @Override
    public final void onCleared() {
        premiumLoaded = true;
    }
}
