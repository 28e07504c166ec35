/*
 * Shows, in a paged grid, either the apps hidden from the launcher or the apps in the private
 * folder, chosen by the request code in the launch intent. launch sets the showing flag and starts
 * the activity. onCreate reads the mode, loads the stored app string for that mode, wires the
 * buttons and builds the list. onActivityResult takes a new selection for request 0x21 or 0x45,
 * stores it, switches mode and rebuilds. updateAppList filters the model's app list into
 * hideAppsView.apps, drops apps that guest mode already hides, sorts them and sizes the pages from
 * the screen diagonal and orientation.
 */
package com.sp.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import android.content.res.Configuration;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AppInfo;
import unnamed.HideAppsClickListener;
import unnamed.LauncherAppState;
import unnamed.LauncherUtils;
import unnamed.LauncherUtils2;
import unnamed.PrefsHelper;
import unnamed.FeatureFlags2;

public class HideAppsShowActivity extends AppCompatActivity {
    /**
     * Loaded in onCreate from the pref_hide_apps_isshowing flag in the default shared preferences,
     * with false when the flag is absent.
     */
    public static boolean hideAppsShowing;
    public SimpleHideAppsView hideAppsView;
    /**
     * Selects the mode: 1001 shows hidden apps and 1002 shows private-folder apps. It starts at
     * 1001, can be replaced by the intent extra in onCreate, and is reset by each accepted result
     * in onActivityResult.
     */
    public int requestCode;
    /**
     * Raw stored string for the current mode. In mode 1001 it is split on ';' into package names;
     * in mode 1002 it is handed whole to parseComponentList.
     */
    public String hiddenAppsList;
    /**
     * Package names from hiddenAppsList that survive the guest-mode filter; refilled on each
     * mode-1001 rebuild.
     */
    public ArrayList hiddenPackageNames = new ArrayList();
    public ArrayList privatePackageNames = new ArrayList();
    private final static int REQUEST_CODE_HIDE_APP = 1001;
    private final static int REQUEST_CODE_PRIVATE = 1002;

    public HideAppsShowActivity() {
        super();
        requestCode = REQUEST_CODE_HIDE_APP;
    }

    /**
     * Sets the showing flag before starting the activity, so onCreate can read it. The caller's
     * code travels as the extra_request_code extra, and onCreate uses it as the mode.
     */
    public static void launch(Activity activity, int pRequestCode) {
        PrefsHelper.getInstance(activity).putBoolean(PrefsHelper.getPrefsName(activity), "pref_hide_apps_isshowing", true);
        Intent intent = new Intent(activity, HideAppsShowActivity.class);
        intent.putExtra("extra_request_code", pRequestCode);
        activity.startActivity(intent);
    }

    /**
     * Rebuilds hideAppsView.apps from hiddenAppsList for the current mode. When keepGrid is true, the
     * grid size and page count are left as they were.
     */
    public final void updateAppList(boolean keepGrid) {
        boolean landscape = false;
        int i;
        int i2;
        boolean hiddenByGuestMode;
        String[] split;
        int length;
        switch (requestCode) {
            case REQUEST_CODE_HIDE_APP /*1001*/:
                if (hiddenPackageNames == null) {
                    hiddenPackageNames = new ArrayList();
                } else {
                    hiddenPackageNames.clear();
                }
                if (hiddenAppsList != null) {
                    List guestHiddenApps = null;
                    // The guest-mode list is loaded only while guest mode is on; otherwise no
                    // package is filtered out.
                    if (Launcher.guestModeEnabled) {
                        guestHiddenApps = LauncherUtils2.parseComponentList(LauncherUtils.getGuestModeHiddenApps(this));
                    }
                    // Example: "a.b;c.d;" splits into ["a.b", "c.d"], because String.split drops
                    // trailing empty strings. Empty entries from ";;" are skipped by the isEmpty
                    // check below.
                    split = hiddenAppsList.split(";");
                    length = split.length;
                    i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        String packageName = split[i];
                        if (!TextUtils.isEmpty(packageName)) {
                            hiddenByGuestMode = false;
                            if (guestHiddenApps != null) {
                                Iterator it = guestHiddenApps.iterator();
                                while (it.hasNext()) {
                                    // Guest mode is matched here by package name alone, so any
                                    // component of a package listed there drops the whole package.
                                    if (TextUtils.equals(((ComponentName) it.next()).getPackageName(), packageName)) {
                                        hiddenByGuestMode = true;
                                        break;
                                    }
                                }
                            }
                            // Packages already hidden by guest mode are skipped
                            if (!hiddenByGuestMode) {
                                hiddenPackageNames.add(packageName);
                            }
                        }
                        i++;
                    }
                }
                if (hideAppsView != null) {
                    ArrayList strArr = hiddenPackageNames;
                    // Works on a shallow copy of the model's list, so clearing it afterwards
                    // leaves the model's own list untouched.
                    List allApps = (ArrayList) LauncherAppState.getInstance(hideAppsView.getContext()).model.allAppsList.data.clone();
                    if (hideAppsView.apps == null) {
                        hideAppsView.apps = new ArrayList();
                    } else {
                        hideAppsView.apps.clear();
                    }
                    // The inner break adds each app at most once, even if its package appears
                    // twice in the string. Apps keep the model's order until the sort, and every
                    // activity of a matching package is shown.
                    for (int appIndex = 0; allApps.size() > appIndex; appIndex++) {
                        for (int nameIndex = 0; strArr.size() > nameIndex; nameIndex++) {
                            if (((AppInfo) allApps.get(appIndex)).componentName.getPackageName().equals(strArr.get(nameIndex))) {
                                hideAppsView.apps.add((AppInfo) allApps.get(appIndex));
                                break;
                            }
                        }
                    }
                    allApps.clear();
                    // Sorting is skipped only when the list is empty; the break leaves the switch
                    // just as the later break does.
                    if (!(hideAppsView.apps.size() == 0 || hideAppsView.apps.isEmpty())) {
                        Collections.sort(hideAppsView.apps, LauncherModel.getAppComparator());
                        break;
                    }
                }
                break;
            case REQUEST_CODE_PRIVATE /*1002*/:
                List guestHiddenApps = null;
                // Private mode matches whole ComponentNames, not packages, so only the listed
                // activities of a package are shown.
                privatePackageNames = LauncherUtils2.parseComponentList(hiddenAppsList);
                if (hideAppsView != null) {
                    List appsList = (ArrayList) LauncherAppState.getInstance(hideAppsView.getContext()).model.allAppsList.data.clone();
                    if (hideAppsView.apps == null) {
                        hideAppsView.apps = new ArrayList();
                    } else {
                        hideAppsView.apps.clear();
                    }
                    if (Launcher.guestModeEnabled) {
                        guestHiddenApps = LauncherUtils2.parseComponentList(LauncherUtils.getGuestModeHiddenApps(hideAppsView.context));
                    }
                    for (int appIndex = 0; appsList.size() > appIndex; appIndex++) {
                        // Here the guest-mode exclusion also uses full ComponentName equality,
                        // unlike the package-name match in mode 1001.
                        if (privatePackageNames.contains(((AppInfo) appsList.get(appIndex)).componentName) && (guestHiddenApps == null || !guestHiddenApps.contains(((AppInfo) appsList.get(appIndex)).componentName))) {
                            hideAppsView.apps.add((AppInfo) appsList.get(appIndex));
                        }
                    }
                    appsList.clear();
                    if (!(hideAppsView.apps.size() == 0 || hideAppsView.apps.isEmpty())) {
                        Collections.sort(hideAppsView.apps, LauncherModel.getAppComparator());
                    }
                }
                break;
        }
        // Grid sizing and the page refresh run only when keepGrid is false.
        if (hideAppsView != null && !keepGrid) {
            if (hideAppsView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscape = true;
            }
            // If reading the display throws, d stays at 4.1, and the large-screen grids are used.
            float d = 4.1F;
            try {
                Display defaultDisplay = ((Activity) hideAppsView.context).getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                int densityDpi = displayMetrics.densityDpi;
                int width = defaultDisplay.getWidth();
                int height = defaultDisplay.getHeight();
                // The diagonal in inches is the pixel diagonal divided by the density. Example:
                // 1080x1920 at 480 dpi gives sqrt(1080²+1920²) ≈ 2203 px, and 2203 / 480 ≈ 4.59,
                // which is at or above 4.1.
                d = (float) Math.sqrt(height * height + width * width) / densityDpi;
            } catch (Exception e) {
            }

            // Cells per page: small landscape 2x4 = 8, small portrait 3x3 = 9, large landscape 4x3
            // = 12, large portrait 4x4 = 16.
            if (d < 4.1F) {
                if (landscape) {
                    i = 2;
                    i2 = 4;
                } else {
                    i = 3;
                    i2 = 3;
                }
            } else if (landscape) {
                i2 = 3;
                i = 4;
            } else {
                i2 = 4;
                i = 4;
            }
            // Float division rounded up. Example: 10 apps on a 16-cell page gives ceil(0.625) = 1
            // page, 17 apps give 2 pages, and no apps give 0.
            hideAppsView.pageCount = (int) Math.ceil((float) hideAppsView.apps.size() / (i * i2));
            // i is reused here to hold the padding, which also serves as the page spacing.
            i = hideAppsView.getResources().getDimensionPixelSize(R.dimen.apps_select_view_padding);
            hideAppsView.setPadding(i, i, i, i);
            hideAppsView.setPageSpacing(i);
            // Posted so the refresh runs on the view's message queue after the current pass, once
            // padding and spacing are in place.
            hideAppsView.post(new DeferredPageRefresh(hideAppsView, 0));
        }
    }

    @Override
    public final void onActivityResult(int request, int resultCode, Intent intent) {
        super.onActivityResult(request, resultCode, intent);
        // Cancelled results and results with no data change nothing.
        if (resultCode == RESULT_OK && intent != null) {
            if (request == 0x21) {
                requestCode = REQUEST_CODE_HIDE_APP;
                // The returned package names are joined with a trailing ';' after each one.
                // Example: ["a", "b"] becomes "a;b;".
                ArrayList stringArrayListExtra = intent.getStringArrayListExtra("intent_key_apps");
                StringBuilder stringBuilder = new StringBuilder();
                Iterator it = stringArrayListExtra.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String packageName = (String) it.next();
                    stringBuilder.append(packageName);
                    stringBuilder.append(";");
                }
                String concatenatedString = stringBuilder.toString();
                // Stored in the model, applied to app visibility, then written to prefs. A failure
                // is only printed, and the new string is still shown below.
                try {
                    LauncherModel.saveAppsString(this, concatenatedString);
                    LauncherModel.updateAppsVisibility(this, concatenatedString, true);
                    PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_hide_apps", concatenatedString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hiddenAppsList = concatenatedString;
                updateAppList(false);
            } else if (request == 0x45) {
                requestCode = REQUEST_CODE_PRIVATE;
                String stringExtra = intent.getStringExtra("intent_key_apps");
                LauncherModel.updateAppsVisibility(this, stringExtra, false);
                LauncherModel.saveAppsString(this, stringExtra);
                PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_common_enable_private_folder_apps", stringExtra);
                hiddenAppsList = stringExtra;
                updateAppList(false);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before super.onCreate, so the window setup sees it.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        setContentView(R.layout.hide_apps_show_activity_layout);
        FeatureFlags2.applySystemBarAppearance(getWindow().getDecorView(), true);
        // Defaults to the current requestCode (1001) when the extra is missing.
        requestCode = getIntent().getIntExtra("extra_request_code", requestCode);
        hideAppsShowing = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_hide_apps_isshowing", false);
        setTitle("");
        hideAppsView = (SimpleHideAppsView) findViewById(R.id.hide_app_viewgroup);
        // Only in portrait on screens under the 4.1 threshold: shrinks the title's top margin and
        // the grid height to the small dimensions.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            int densityDpi = displayMetrics.densityDpi;
            int width = defaultDisplay.getWidth();
            int height = defaultDisplay.getHeight();
            float sqrt = (float) Math.sqrt(height * height + width * width) / densityDpi;

            if (sqrt < 4.1F) {
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.hide_apps_linearlayout);
                android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.hide_app_title_height_small);
                linearLayout.setLayoutParams(layoutParams);
                hideAppsView = (SimpleHideAppsView) findViewById(R.id.hide_app_viewgroup);
                android.widget.LinearLayout.LayoutParams layoutParams2 = (android.widget.LinearLayout.LayoutParams) hideAppsView.getLayoutParams();
                layoutParams2.height = getResources().getDimensionPixelSize(R.dimen.hide_app_content_port_height_small);
                hideAppsView.setLayoutParams(layoutParams2);
            }
        }
        // Loads the stored string for the mode, and in mode 1002 switches the title to the
        // private-folder text.
        switch (requestCode) {
            case REQUEST_CODE_HIDE_APP /*1001*/:
                hiddenAppsList = LauncherUtils.getHiddenApps(this);
                break;
            case REQUEST_CODE_PRIVATE /*1002*/:
                ((TextView) findViewById(R.id.hide_apps_show_title)).setText(R.string.editmode_private_folder_title);
                hiddenAppsList = LauncherUtils.getPrivateFolderApps(this);
                break;
        }
        ((ImageView) findViewById(R.id.hide_app_edit_button)).setOnClickListener(new HideAppsClickListener(this, 0));
        // The notify button is shown and wired only in hide-apps mode; private mode hides it.
        ImageView imageView = (ImageView) findViewById(R.id.hide_app_notify_button);
        switch (requestCode) {
            case REQUEST_CODE_HIDE_APP /*1001*/:
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new HideAppsClickListener(this, 1));
                break;
            case REQUEST_CODE_PRIVATE /*1002*/:
                imageView.setVisibility(View.GONE);
                break;
        }
        updateAppList(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the lists and the view's app list. A later updateAppList recreates
        // hideAppsView.apps because it checks for null.
        hiddenPackageNames.clear();
        hiddenPackageNames = null;
        privatePackageNames.clear();
        privatePackageNames = null;
        hideAppsView.apps.clear();
        hideAppsView.apps = null;
        hideAppsView.removeAllViewsInLayout();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Only when openAnimationType is 1: no enter animation and a slide-up exit animation.
        if (Launcher.openAnimationType != 1) {
        } else {
            overridePendingTransition(0, R.anim.app_open_animation_slide_up_out);
        }
    }
}
