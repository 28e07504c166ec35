/*
 * Lists themes from the config string returned by ThemeConfigService and routes taps to a download
 * screen, a confirmation dialog or the store listing. loadThemes parses one of two JSON layouts
 * into ThemeDataBeans, leaves out themes whose file already exists on disk, and numbers the rest
 * with the view's shared positionCounter. initialize starts a background refresh through
 * AsyncLaunch and wires a fresh ThemeAdapter into the recycler, with this view as its click
 * listener. showProgress and dismissProgress manage a single progress dialog that is reused across
 * calls.
 */
package com.welrovan.lib.theme;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.ironsource.sdk.mediation.R;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.welrovan.lib.theme.config.ThemeConfigService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AsyncLaunch;
import unnamed.BackgroundTask3;
import unnamed.DialogClickListener2;
import unnamed.DialogDismissListener;
import unnamed.ItemActionListener;
import unnamed.MiscHelpers;
import unnamed.SortComparator;
import unnamed.ThemeAdapter;
import unnamed.ThemeOnlineViewModel;

public class ThemeOnlineView extends TabView implements ItemActionListener {
    public ThemeAdapter adapter;
    /**
     * Backs the list; onThemeClick ignores any position not below its size, and initialize hands
     * the adapter a copy, so later changes here do not reach the adapter by themselves.
     */
    public ArrayList<ThemeDataBeans> themes = new ArrayList<>();
    /**
     * True until initialize has run once; it stops the adapter from being rebuilt on later calls.
     */
    public boolean firstLoad = true;
    /**
     * Shared across loadThemes calls and never reset in this class, so numbering keeps growing
     * across reloads: after three earlier themes, the next two get 3 and 4.
     */
    public int positionCounter = 0; // Counter for position assignment
    public final Context context;
    public final View loadingView;
    public ThemeOnlineViewModel themeHelper;

    /**
     * Created lazily by showProgress and kept after dismissal, so later updates reuse the same
     * dialog.
     */
    public AlertDialog progressDialog;
    public LifecycleOwner lifecycleOwner;
    /**
     * Not assigned in this class; it must be set before initialize, which dereferences it.
     */
    public ThemeRecyclerView recyclerView;
    public ThemeDataBeans selectedTheme;
    public static final int DEFAULT_VALUE;

    public ThemeOnlineView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public ThemeOnlineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Attaches the inflated layout to this view, which is why loadingView can be looked up
        // straight after.
        LayoutInflater.from(context).inflate(R.layout.theme_online_view, this, true);
        loadingView = findViewById(R.id.loadingView);
    }

    /**
     * Returns an empty list when the config cannot be loaded. If parsing throws part way, it
     * returns the items collected so far, skipping the shuffle and sorts.
     */
    public static ArrayList<ThemeDataBeans> loadThemes(ThemeOnlineView themeOnlineView) {
        String str;
        ArrayList<ThemeDataBeans> themeList = new ArrayList();
        try {
            str = ThemeConfigService.loadConfig();
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        if (str != null) {
            try {
                JSONArray jsArray;
                JSONObject respOb = new JSONObject(str);
                JSONArray jsArray2 = respOb.optJSONArray("themes");
                boolean hasFC = false;

                // Picks the layout from the first entry of "themes": theme_name without
                // package_name means every entry is read as a zip theme. Otherwise entries come
                // from "data", falling back to "themes".
                if (jsArray2 == null || jsArray2.length() <= 0) {
                    jsArray = jsArray2;
                } else {
                    JSONObject obOne = jsArray2.optJSONObject(0);
                    jsArray = jsArray2;
                    if (obOne != null) {
                        jsArray = jsArray2;
                        if (obOne.has("theme_name")) {
                            jsArray = jsArray2;
                            if (!obOne.has("package_name")) {
                                jsArray = jsArray2;
                                hasFC = true;
                            }
                        }
                    }
                }
                if (hasFC) {
                    for (int k = 0; k < jsArray.length(); k++) {
                        JSONObject item = jsArray.getJSONObject(k);
                        ThemeDataBeans themeData = new ThemeDataBeans();
                        themeData.mThemeName = item.optString("theme_name");
                        themeData.mThemeId = item.optInt("theme_id");
                        themeData.mImgFilePath = KKStoreTabHostActivity.getThemePlayDir();
                        JSONArray themePreviews = item.optJSONArray("theme_preview");
                        if (themePreviews != null) {
                            int i = 0;
                            while (i < themePreviews.length()) {
                                String preview = ThemeConfigService.resolveUrl(themePreviews.getString(i));
                                themeData.mThemePreview.add(preview);
                                i++;
                            }
                        }

                        // The list is cleared before filling, so only this entry's 9_19 previews
                        // remain, and a non-empty list takes priority for the cover image.
                        JSONArray themePreviews9_19 = item.optJSONArray("theme_preview_9_19");
                        if (themePreviews9_19 != null && themePreviews9_19.length() > 0) {
                            themeData.mThemePreview9_19.clear();
                            int i = 0;
                            while (i < themePreviews9_19.length()) {
                                String preview92 = ThemeConfigService.resolveUrl(themePreviews9_19.getString(i));
                                themeData.mThemePreview9_19.add(preview92);
                                i++;
                            }
                        }

                        // The cover is the first 9_19 preview, else the first regular preview; if
                        // both are empty, mImgUrl stays unset.
                        if (MiscHelpers.isNotEmpty(themeData.mThemePreview9_19)) {
                            themeData.mImgUrl = themeData.mThemePreview9_19.get(0);
                        } else {
                            if (themeData.mThemePreview.size() > 0) {
                                themeData.mImgUrl = (String) themeData.mThemePreview.get(0);
                            }
                        }
                        themeData.mImgZipUrl = ThemeConfigService.resolveUrl(item.optString("zip_url"));
                        // Only a prime_tag of exactly 1 marks a theme as prime here, while the
                        // other layout accepts any positive value.
                        themeData.primeFlag = item.optInt("prime_tag") == 1;
                        themeData.mIsZipTheme = true;
                        // The prefix "com.welrovan.theme." is 19 characters long, so substring(19)
                        // recovers the bare name. For example, "com.welrovan.theme.Neon" becomes
                        // "Neon", which is the file name checked on disk.
                        themeData.mThemePackageName = "com.welrovan.theme." + themeData.mThemeName;
                        // A theme whose file already exists in the play directory is skipped, and
                        // only listed themes use up a position number.
                        if (!new File(themeData.mImgFilePath + themeData.mThemePackageName.substring(19)).exists()) {
                            themeData.mPosition = themeOnlineView.positionCounter++;
                            themeList.add(themeData);
                        }
                    }
                } else {
                    JSONArray data = respOb.optJSONArray("data");
                    if (data == null) {
                        // getJSONArray throws when neither key exists, so the outer catch ends
                        // parsing with an empty list.
                        data = respOb.getJSONArray("themes");
                    }
                    for (int i2 = 0; i2 < data.length(); i2++) {
                        JSONObject obDetail = data.getJSONObject(i2);
                        ThemeDataBeans themeData2 = new ThemeDataBeans();
                        themeData2.mThemePackageName = obDetail.optString("package_name");
                        // Chinese locales read theme_name_cn; every other language reads
                        // theme_name_en.
                        if (Locale.getDefault().getLanguage().toLowerCase().equalsIgnoreCase("zh")) {
                            themeData2.mThemeName = obDetail.optString("theme_name_cn");
                        } else {
                            themeData2.mThemeName = obDetail.optString("theme_name_en");
                        }
                        themeData2.mImgFilePath = KKStoreTabHostActivity.getThemePlayDir();
                        themeData2.mImgUrl = ThemeConfigService.resolveUrl(obDetail.optString("theme_preview"));
                        // The version is resolved in up to three passes, and the last one that
                        // succeeds wins: optInt of theme_version, then theme_verison when present,
                        // then a parse of the theme_version string. For {"theme_version":"2"}
                        // every pass yields 2; a non-numeric string keeps the earlier value.
                        themeData2.version = obDetail.optInt("theme_version", 0);
                        if (obDetail.has("theme_verison")) {
                            themeData2.version = obDetail.optInt("theme_verison", 0);
                        }
                        String remoteVersion = obDetail.optString("theme_version", "");
                        if (!TextUtils.isEmpty(remoteVersion)) {
                            try {
                                themeData2.version = Integer.parseInt(remoteVersion);
                            } catch (NumberFormatException e) {
                                // Ignore parsing error
                            }
                        }
                        // Only themes at version 2 or below are listed; a version 3 entry is
                        // skipped entirely.
                        if (themeData2.version <= 2) {
                            JSONArray previewList = obDetail.optJSONArray("theme_preview_list");
                            if (previewList != null) {
                                for (int i3 = 0; i3 < previewList.length(); i3++) {
                                    // These preview URLs are stored as given, without resolveUrl,
                                    // and empty strings are dropped.
                                    String url = previewList.getString(i3);
                                    if (!TextUtils.isEmpty(url)) {
                                        themeData2.mThemePreview.add(url);
                                    }
                                }
                            }
                            JSONArray previewList9_19 = obDetail.optJSONArray("theme_preview_9_19");
                            if (previewList9_19 != null && previewList9_19.length() > 0) {
                                themeData2.mThemePreview9_19.clear();
                                for (int i4 = 0; i4 < previewList9_19.length(); i4++) {
                                    String url2 = previewList9_19.getString(i4);
                                    if (!TextUtils.isEmpty(url2)) {
                                        themeData2.mThemePreview9_19.add(url2);
                                    }
                                }
                            }
                            if (MiscHelpers.isNotEmpty(themeData2.mThemePreview9_19)) {
                                themeData2.mImgUrl = (String) themeData2.mThemePreview9_19.get(0);
                            } else if (MiscHelpers.isNotEmpty(themeData2.mThemePreview)) {
                                themeData2.mImgUrl = (String) themeData2.mThemePreview.get(0);
                            }
                            themeData2.mNewHotType = obDetail.optInt("new_hot_tag");
                            themeData2.mImgZipUrl = ThemeConfigService.resolveUrl(obDetail.optString("apk_url"));
                            // Entries whose resolved apk_url is empty are never listed.
                            if (!TextUtils.isEmpty(themeData2.mImgZipUrl)) {
                                themeData2.launcherTag = obDetail.optString("launcher_tag");
                                themeData2.primeFlag = obDetail.optInt("prime_tag") > 0;
                                // A launcher_tag of "color" forces the prime flag even when
                                // prime_tag is 0.
                                if (TextUtils.equals(themeData2.launcherTag, "color")) {
                                    themeData2.primeFlag = true;
                                }
                                themeData2.mIsZipTheme = true;
                                // The theme is listed only if its file is missing from every
                                // checked directory. A package name shorter than the 19-character
                                // prefix makes substring throw, which ends parsing through the
                                // outer catch.
                                if (!new File(themeData2.mImgFilePath + themeData2.mThemePackageName.substring(19)).exists() && !new File(KKStoreTabHostActivity.getBaseDir().concat("/.Theme/") + themeData2.mThemePackageName.substring(19)).exists() && !new File(KKStoreTabHostActivity.getThemeDir() + themeData2.mThemePackageName.substring(19)).exists() && !new File(KKStoreTabHostActivity.getThemeDir() + themeData2.mThemePackageName.substring(19)).exists()) {
                                    themeData2.mPosition = themeOnlineView.positionCounter++;
                                    themeList.add(themeData2);
                                }
                            }
                        }
                    }
                }
                // A shuffle followed by two stable sorts: key 23 becomes the primary order, key 22
                // breaks its ties, and items equal under both keep their shuffled order.
                Collections.shuffle(themeList);
                Collections.sort(themeList, new SortComparator(22));
                Collections.sort(themeList, new SortComparator(23));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return themeList;
    }

    /**
     * Zip themes pass a prime check and then open the download screen or a confirmation dialog;
     * any other theme opens its store listing by package name.
     */
    @Override
    public final void onThemeClick(int position, ThemeDataBeans theme) {
        if (this.themes.size() > position) {
            if (theme.mIsZipTheme) {
                // The view's context must be an Activity; any other context fails this cast.
                Activity activity = (Activity) this.context;
                // When showPrimeIfNeeded returns true, the tap ends here without starting a
                // download.
                if (!KKStoreTabHostActivity.showPrimeIfNeeded(activity, theme.primeFlag)) {
                    // Version 1 and above opens ThemeDownloadActivity with the whole bean as an
                    // extra; version 0 or below asks first through the confirmation dialog.
                    if (theme.version >= 1) {
                        Intent intent = new Intent(context, ThemeDownloadActivity.class);
                        intent.putExtra("theme_data", theme);
                        context.startActivity(intent);
                    } else {
                        showDownloadConfirm(activity, this, theme, theme.mImgZipUrl, theme.mImgFilePath);
                    }
                    return;
                }
                return;
            }
            String packageName = theme.mThemePackageName;
            // Fallback chain: the store app by package, a retry with FLAG_ACTIVITY_NEW_TASK, the
            // store's web page with no target package, that page again with the flag, and finally
            // a toast. A flag added in one retry stays on the intent for every later attempt.
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse("market://details?id=" + packageName));
            intent2.setPackage("com.android.vending");
            try {
                context.startActivity(intent2);
            } catch (Exception e) {
                try {
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                } catch (ActivityNotFoundException e2) {
                    intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    intent2.setPackage(null);
                    try {
                        context.startActivity(intent2);
                    } catch (Exception e22) {
                        try {
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                        } catch (ActivityNotFoundException e3) {
                            Toast.makeText(context, context.getString(R.string.market_installed_failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * The yes button hands the theme, its URL and its target path to DialogClickListener2; cancel
     * uses DialogDismissListener.
     */
    public static void showDownloadConfirm(Activity activity, ThemeOnlineView themeOnlineView, ThemeDataBeans theme, String url, String path) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogCustom);
        builder.setMessage(R.string.not_download_hint)
                .setPositiveButton(R.string.yes, new DialogClickListener2(
                        activity, themeOnlineView, theme, url, path))
                .setNegativeButton(R.string.cancel, new DialogDismissListener(9));
        Drawable backgroundDrawable = builder.getBackground();
        // The corners are rounded only when the builder's background is a MaterialShapeDrawable;
        // otherwise the default shape stays.
        if (backgroundDrawable instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) backgroundDrawable).setCornerSize(
                    activity.getResources().getDimension(R.dimen.dp_8));
        }
        builder.show();
    }

    /**
     * The title only takes effect on the call that creates the dialog; later calls change only the
     * message.
     */
    public static void showProgress(ThemeOnlineView themeOnlineView, final String title, final int progress, final int total) {
        if (themeOnlineView.progressDialog == null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(themeOnlineView.context, R.style.AlertDialogCustom);
            builder.setTitle(title)
                    .setMessage("Progress: 0%")
                    .setCancelable(false);
            themeOnlineView.progressDialog = builder.create();
        }
        // The percentage is an integer rounded down, and is 0 when total is 0 or negative: 37 of
        // 120 gives 3700 / 120 = 30%. progress * 100 uses int arithmetic, so the result stays in
        // range only while progress is below about 21.4 million.
        final int percentage = (total > 0) ? (progress * 100) / total : 0;
        themeOnlineView.progressDialog.setMessage("Progress: " + percentage + "%");
        // Showing only when the dialog is hidden lets this method run on every progress tick.
        if (!themeOnlineView.progressDialog.isShowing()) {
            themeOnlineView.progressDialog.show();
        }
    }

    /**
     * The dialog is hidden but the field is kept, so the next showProgress reuses it.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void refreshData() {
        // Hands BackgroundTask3 to AsyncLaunch and returns without waiting for it.
        AsyncLaunch.launch(new BackgroundTask3(this, 1));
    }

    public final void initialize() {
        if (firstLoad) {
            refreshData();
            // Any earlier adapter is released before the field is overwritten.
            if (this.adapter != null) {
                this.adapter.release();
            }
            ThemeAdapter themeAdapter = new ThemeAdapter(context);
            adapter = themeAdapter;
            // Switch the new adapter to display type 1 before attaching it
            if (themeAdapter.displayType != 1) {
                themeAdapter.displayType = 1;
                themeAdapter.notifyDataSetChanged();
            }
            // setThemeAdapter also records the adapter inside the recycler. setSpanCount and
            // resetSpacing below therefore write into this new adapter rather than the one the
            // recycler built for itself.
            recyclerView.setThemeAdapter(themeAdapter);

            // The adapter gets a snapshot of themes, which may still be empty because the refresh
            // was only started above.
            adapter.setThemes(new ArrayList<>(themes));
            // Taps on list items now reach onThemeClick.
            adapter.listener = this;
            int spanCount = context.getResources().getInteger(R.integer.theme_grid_span_count);
            recyclerView.setSpanCount(spanCount);
            recyclerView.resetSpacing();
            firstLoad = false;
        }
    }


    static {
        // Default style that the two-argument constructor passes on.
        DEFAULT_VALUE = 0;
    }
}
