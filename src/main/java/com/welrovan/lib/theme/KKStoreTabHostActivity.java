/*
 * Hosts the theme store: a two-page ViewPager2 whose page changes only through a RadioGroup of two
 * tab buttons built in code. onCreate resolves static storage paths once and reads the tab name
 * and dialog flag that startWithTab puts in the intent. It hands both to StoreTabAdapter as
 * arguments, then selects the starting page and button. Back presses and activity results reach
 * the current tab fragment first. A window-layout listener registered in onCreate is removed in
 * onDestroy, and the static path getters depend on an earlier onCreate having set storageRoot.
 */
package com.welrovan.lib.theme;

import com.sp.launcher.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.WindowInfoTracker;

import com.liblauncher.ToolbarActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.ArchExecutor;
import unnamed.StoreTabCheckedListener;
import unnamed.FeatureFlags2;
import unnamed.FragmentHelper;
import unnamed.LauncherAppsCompat;
import unnamed.TabFragment;
import unnamed.TabHost;
import unnamed.TabItem;
import unnamed.StoreTabAdapter;
import unnamed.ThemeConstants;
import unnamed.WallpaperPaths;
import unnamed.WallpaperTabFragment;
import unnamed.WindowLayoutCallback;

public class KKStoreTabHostActivity
        extends ToolbarActivity
        implements TabHost {

    /**
     * Static, so every instance shares the flag from the most recent onCreate whose intent was
     * non-null.
     */
    public static boolean showDialog;

    public ViewPager2 viewPager;

    public RadioGroup tabGroup;

    public StoreTabAdapter pagerAdapter;

    public final WindowLayoutCallback layoutCallback;

    public WindowInfoTrackerCallbackAdapter windowInfoAdapter;

    /**
     * Starts true, and while it stays true showPrimeIfNeeded returns false at once.
     */
    public static boolean premium;

    /**
     * Null until onCreate finds an external files directory. Until then, string concatenation
     * turns the null root into the text null in every getter below.
     */
    public static String storageRoot;

    public static String themeSubDir;

    public String initialTab;

    public View rootView;

    static {
        KKStoreTabHostActivity.premium = true;
        KKStoreTabHostActivity.themeSubDir = "";
    }

    /*
     * Activity
     */
    public KKStoreTabHostActivity() {
        super();
        this.layoutCallback = new WindowLayoutCallback();
    }

    /**
     * themeSubDir starts empty, so this equals storageRoot unless onCreate sets a subdirectory.
     */
    public static String getBaseDir() {
        return KKStoreTabHostActivity.storageRoot + KKStoreTabHostActivity.themeSubDir;
    }

    /**
     * With storageRoot R this gives R/.ThemePlay/, and getThemeDir gives R/.Theme/, each ending in
     * a slash.
     */
    public static String getThemePlayDir() {
        return storageRoot + "/" + ".ThemePlay" + "/";
    }

    public static String getThemeDir() {
        return storageRoot + "/" + ".Theme" + "/";
    }

    /**
     * Returns false without launching when premium is set or b is false. Otherwise it starts the
     * ACTION_SHOW_PRIME intent, limited to this app's package. It returns true even if the start
     * throws, so callers treat the prompt as shown either way.
     */
    public static boolean showPrimeIfNeeded(final Activity activity, final boolean b) {

        if (KKStoreTabHostActivity.premium || !b) {
            return false;
        }

        Intent intent = new Intent("com.welrovan.lib.theme.ACTION_SHOW_PRIME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setPackage(activity.getPackageName());
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the activity. A null tab name is
     * left out of the intent, so onCreate opens the first tab, and b is sent as show_dialog_key.
     */
    public static void startWithTab(final Context context, final String s, final boolean b) {

        Intent intent = new Intent(context, KKStoreTabHostActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("show_dialog_key", b);
        if (s != null) {
            intent.putExtra("EXTRA_TAB_STRING", s);
        }
        context.startActivity(intent);
    }

    @Override
    public final void applyWindowInsets(View view, boolean arg) {
        // Both arguments are ignored. Insets always go to rootView, which onCreate sets from
        // root_layout, with true.
        super.applyWindowInsets(this.rootView, true);
    }

    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {

        super.onActivityResult(n, n2, intent);
        // Only a WallpaperTabFragment on the current page receives the result; other fragments
        // never see it.
        TabFragment tabFragment = FragmentHelper.getCurrentFragment(this, this.viewPager);
        if (tabFragment instanceof WallpaperTabFragment) {
            ((WallpaperTabFragment) tabFragment).onActivityResult(n, n2, intent);
        }
    }

    /*
     * Listeners
     */
    @Override
    public final void onBackPressed() {
        TabFragment tabFragment = FragmentHelper.getCurrentFragment(this, this.viewPager);
        // The current fragment handles back first. The activity's default handling runs only when
        // there is no fragment or the fragment returns false.
        if (tabFragment == null || !tabFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        String string;
        // Edge-to-edge is enabled before super.onCreate and setContentView, so the window is set
        // up before any content is laid out.
        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);

        this.getApplicationContext();
        LauncherAppsCompat.initScreenMetrics(this);

        this.setContentView(2131558901);
        this.rootView = this.findViewById(R.id.root_layout);
        // Because storageRoot is static, this block runs only while it is empty, normally once per
        // process. string is empty here, so themeSubDir keeps its value.
        if (TextUtils.isEmpty(KKStoreTabHostActivity.storageRoot)) {
            final File file = this.getExternalFilesDir(null);
            string = "";

            if (!TextUtils.isEmpty(string)) {
                KKStoreTabHostActivity.themeSubDir = string;
            }
            // getExternalFilesDir can return null, for example when shared storage is unavailable.
            // The root then stays empty and the toast below reports it.
            if (file != null) {
                KKStoreTabHostActivity.storageRoot = file.getPath();
                // The wallpaper base path is set only together with a new root, as getBaseDir plus
                // /wallpaper/.
                WallpaperPaths.setBasePath(getBaseDir().concat("/wallpaper/"));
            }
        }
        if (TextUtils.isEmpty(KKStoreTabHostActivity.storageRoot)) {
            Toast.makeText(this, 2131952807, Toast.LENGTH_LONG).show();
        }
        if (this.getIntent() != null) {
            KKStoreTabHostActivity.showDialog = this.getIntent().getBooleanExtra("show_dialog_key", false);
        }
        this.viewPager = this.findViewById(R.id.tab_view_pager);
        this.pagerAdapter = new StoreTabAdapter(this);
        final boolean useDefaultButtonDrawable = FeatureFlags2.useDefaultButtonDrawable;
        if (!useDefaultButtonDrawable && FeatureFlags2.limitAccessibility) {
            this.viewPager.setImportantForAccessibility(2);
        }
        // The arguments are attached before setAdapter so the adapter has the tab name and dialog
        // flag when it creates its pages.
        final Bundle arguments = new Bundle();
        this.initialTab = this.getIntent() != null ? this.getIntent().getStringExtra("EXTRA_TAB_STRING") : null;
        if (this.initialTab != null) {
            arguments.putString("EXTRA_TAB_STRING", this.initialTab);
        }
        arguments.putBoolean("SHOW_DIALOG_KEY", KKStoreTabHostActivity.showDialog);
        this.pagerAdapter.arguments = arguments;
        this.viewPager.setAdapter(this.pagerAdapter);
        // Two offscreen pages keep both tabs alive. With swiping turned off, only the radio
        // buttons change the page.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setUserInputEnabled(false);
        (this.tabGroup = this.findViewById(R.id.tab_group)).setOnCheckedChangeListener(new StoreTabCheckedListener(this, 0));
        final Resources resources = this.getResources();
        resources.getDimension(2131165321);
        resources.getDimension(2131165322);
        final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // 28 dp is converted to pixels. Every tab icon gets these bounds because
        // setCompoundDrawables draws with a drawable's set bounds, not its intrinsic size.
        final float iconSize = FeatureFlags2.dpToPx(28.0f, displayMetrics);
        FeatureFlags2.dpToPx(0.0f, displayMetrics);

        final StateListDrawable stateListDrawable = new StateListDrawable();
        final Drawable drawable = this.getResources().getDrawable(2131232605);
        drawable.setColorFilter((ColorFilter) new PorterDuffColorFilter(this.getResources().getColor(2131100848), PorterDuff.Mode.SRC_IN));

        drawable.setBounds(0, 0, (int) iconSize, (int) iconSize);
        // A StateListDrawable uses the first entry whose states match, so pressed is tried before
        // checked. The negated id in the last entry matches when the checked state is absent.
        stateListDrawable.addState(new int[]{16842919}, drawable);
        final Drawable mutate = drawable.mutate();
        mutate.setColorFilter((ColorFilter) new PorterDuffColorFilter(this.getResources().getColor(2131100848), PorterDuff.Mode.SRC_IN));

        mutate.setBounds(0, 0, (int) iconSize, (int) iconSize);
        stateListDrawable.addState(new int[]{16842912}, mutate);
        final Drawable drawable2 = this.getResources().getDrawable(2131232604);
        drawable2.setBounds(0, 0, (int) iconSize, (int) iconSize);
        drawable2.setColorFilter((ColorFilter) new PorterDuffColorFilter(-9671572, PorterDuff.Mode.SRC_IN));

        stateListDrawable.addState(new int[]{-16842912}, drawable2);
        stateListDrawable.setBounds(0, 0, (int) iconSize, (int) iconSize);
        // The button is inflated with tabGroup as parent but not attached, so it gets RadioGroup
        // layout params; addView then attaches it.
        final RadioButton radioButton = (RadioButton) LayoutInflater.from((Context) this).inflate(2131559080, (ViewGroup) this.tabGroup, false);
        radioButton.setId(R.id.theme_theme_tab);
        radioButton.setText(2131952457);
        this.tabGroup.addView((View) radioButton);
        stateListDrawable.setBounds(0, 0, (int) iconSize, (int) iconSize);
        radioButton.setCompoundDrawablePadding((int) 0);
        radioButton.setCompoundDrawables((Drawable) null, stateListDrawable, (Drawable) null, (Drawable) null);
        if (!useDefaultButtonDrawable) {
            // An empty StateListDrawable draws nothing, which hides the radio indicator so only
            // the icon and text show.
            radioButton.setButtonDrawable((Drawable) new StateListDrawable());
        }
        final StateListDrawable stateListDrawable2 = new StateListDrawable();
        final Drawable drawable3 = this.getResources().getDrawable(2131232607);
        drawable3.setColorFilter((ColorFilter) new PorterDuffColorFilter(this.getResources().getColor(2131100848), PorterDuff.Mode.SRC_IN));

        drawable3.setBounds(0, 0, (int) iconSize, (int) iconSize);
        stateListDrawable2.addState(new int[]{16842919}, drawable3);
        final Drawable mutate2 = drawable3.mutate();
        mutate2.setColorFilter((ColorFilter) new PorterDuffColorFilter(this.getResources().getColor(2131100848), PorterDuff.Mode.SRC_IN));

        mutate2.setBounds(0, 0, (int) iconSize, (int) iconSize);
        stateListDrawable2.addState(new int[]{16842912}, mutate2);
        final Drawable drawable4 = this.getResources().getDrawable(2131232606);
        drawable4.setBounds(0, 0, (int) iconSize, (int) iconSize);
        drawable4.setColorFilter((ColorFilter) new PorterDuffColorFilter(-9671572, PorterDuff.Mode.SRC_IN));

        stateListDrawable2.addState(new int[]{-16842912}, drawable4);
        stateListDrawable2.setBounds(0, 0, (int) iconSize, (int) iconSize);
        final RadioButton radioButton2 = (RadioButton) LayoutInflater.from((Context) this).inflate(2131559080, (ViewGroup) this.tabGroup, false);
        radioButton2.setId(R.id.default_wallpaper_tab);
        this.tabGroup.addView((View) radioButton2);
        radioButton2.setText(2131952460);
        stateListDrawable2.setBounds(0, 0, (int) iconSize, (int) iconSize);
        radioButton2.setCompoundDrawablePadding((int) 0);
        radioButton2.setCompoundDrawables((Drawable) null, stateListDrawable2, (Drawable) null, (Drawable) null);
        if (!useDefaultButtonDrawable) {
            radioButton2.setButtonDrawable((Drawable) new StateListDrawable());
        }

        if (this.getIntent() != null) {
            string = this.getIntent().getStringExtra("EXTRA_TAB_STRING");
        } else {
            string = null;
        }
        this.initialTab = string;
        // Index of the requested tab, or the first tab when it is not found
        int tabIndex = 0;
        if (string != null && this.pagerAdapter != null) {
            ArrayList tabs = this.pagerAdapter.tabs;
            for (int index = 0; index < tabs.size(); index++) {
                if (((TabItem) tabs.get(index)).name.equals(string)) {
                    tabIndex = index;
                    break;
                }
            }
        }
        final ViewPager2 pager = this.viewPager;
        if (pager != null && pager.getAdapter() != null) {
            StoreTabAdapter adapter = (StoreTabAdapter) pager.getAdapter();
            // Keeps setCurrentItem from receiving an index past the adapter's tabs.
            if (tabIndex < adapter.tabs.size()) {
                pager.setCurrentItem(tabIndex, false);
            }
        }
        int checkedRadioButtonId;
        // Only index 1 selects the wallpaper button. Every other index, including any above 1,
        // checks the theme button.
        if (tabIndex == 1) {
            checkedRadioButtonId = R.id.default_wallpaper_tab;
        } else {
            checkedRadioButtonId = R.id.theme_theme_tab;
        }
        // The checked-change listener was attached earlier, so this call also notifies
        // StoreTabCheckedListener.
        this.tabGroup.check(checkedRadioButtonId);
        int value = ThemeConstants.value;
        // Window layout updates go to layoutCallback through an ArchExecutor. The adapter is kept
        // so onDestroy can remove the same listener.
        final WindowInfoTracker orCreate = WindowInfoTracker.Companion.getOrCreate(this);
        (this.windowInfoAdapter = new WindowInfoTrackerCallbackAdapter(orCreate)).addWindowLayoutInfoListener((Activity) this, new ArchExecutor(0), this.layoutCallback);
    }

    @Override
    public final void onDestroy() {
        // The null check covers an activity destroyed before onCreate reached the registration.
        // The listener is removed before super.onDestroy so no callbacks reach the finished
        // activity.
        final WindowInfoTrackerCallbackAdapter windowInfoAdapter = this.windowInfoAdapter;
        if (windowInfoAdapter != null) {
            windowInfoAdapter.removeWindowLayoutInfoListener(this.layoutCallback);
        }
        super.onDestroy();
    }
}
