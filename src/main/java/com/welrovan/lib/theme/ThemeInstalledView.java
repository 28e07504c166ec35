/*
 * Builds and shows the list of themes described by a JSON config whose files are on the device,
 * and applies the one a user picks. parseThemeList reads the config from ThemeConfigService and
 * accepts two entry formats. It keeps entries whose theme file it finds, sorts them and records
 * each package's position in themeIndexByPackage. applyTheme marks the chosen bean, shows a
 * loading dialog, broadcasts an apply intent to this app, saves the choice through PrefsHelper and
 * sets a wallpaper from the theme's image folder. appliedTheme and appliedPackageName are shared
 * by parsing, through selectIfCurrent, and by applying, so which entry counts as applied depends
 * on the order of these calls.
 */
package com.welrovan.lib.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ironsource.sdk.mediation.R;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.welrovan.lib.theme.config.ThemeConfigService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ComponentTask;
import unnamed.DelayedAction2;
import unnamed.IconPackUtils;
import unnamed.ItemActionListener;
import unnamed.LauncherUtils;
import unnamed.MiscHelpers;
import unnamed.PrefDialogClickListener;
import unnamed.PrefsHelper;
import unnamed.KeySortComparator;
import unnamed.TaskRunner2;
import unnamed.ThemeAdapter;
import unnamed.ThemeApplyTracker;
import unnamed.ThemeInstallClickListener;
import unnamed.ThemeLoadRunnable;
import unnamed.UiTaskRunnable;

public class ThemeInstalledView extends TabView implements ItemActionListener {
   public static final int   DEFAULT_INDEX;
   public final Context      context;
   /**
    * Starts null and is set in this class only by applyTheme's zip path; selectIfCurrent compares
    * parsed entries against it, so before any apply no parsed entry is marked applied.
    */
   public String             appliedPackageName;
   /**
    * Bean treated as applied; applyTheme clears its mIsApply before replacing it.
    */
   public ThemeDataBeans     appliedTheme;
   public final ArrayList    installedThemeList = new ArrayList();
   public final String       currentPackageName;
   public View               emptyView;
   public boolean            loaded = false;
   /**
    * Set by applyTheme; if show() throws, it keeps its earlier value.
    */
   public AlertDialog        loadingDialog;
   public ThemeRecyclerView themeRecyclerView;
   public ThemeAdapter themeAdapter;
   /**
    * Indexed by position in applyTheme and showThemeOptions, and handed whole to the adapter by
    * refreshAdapter.
    */
   public final ArrayList themeList = new ArrayList();
   /**
    * Maps package name to its position in the sorted list of the latest parse; entries are added
    * or overwritten, never removed, so keys from earlier parses stay.
    */
   public final HashMap themeIndexByPackage = new HashMap();

   static {
      DEFAULT_INDEX = 0;
   }

   /**
    * Makes a fresh adapter on the view's context; being public and non-final, a subclass may
    * override it.
    */
   public ThemeAdapter createAdapter() {
      return new ThemeAdapter(this.context);
   }

   /**
    * The list must not be empty, since get(size - 1) then asks for index -1 and throws. A position
    * past the end picks the last theme: with 5 themes, position 7 gives index 4.
    */
   public final void applyTheme(int position) {
      ThemeDataBeans theme;
      apply: {
         ArrayList themes = this.themeList;
         if (position >= themes.size()) {
            theme = (ThemeDataBeans)themes.get(themes.size() - 1);
         } else {
            theme = (ThemeDataBeans)themes.get(position);
         }

         // A theme already marked applied gets no dialog and no broadcast.
         if (theme.mIsApply) {
            break apply;
         }

         // The old bean loses its flag before appliedTheme moves, so at most the new bean is left
         // marked by this step.
         ThemeDataBeans previous = this.appliedTheme;
         if (previous != null) {
            previous.mIsApply = false;
         }

         this.appliedTheme = theme;
         Context context = this.context;
         MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2132017539);
         builder.setView(2131559053);

         // A failure to show the dialog is logged and the apply goes on without it.
         try {
            this.loadingDialog = builder.show();
         } catch (Exception e) {
            e.printStackTrace();
         }

         // Non-zip themes are handed to DelayedAction2 after 100 ms; here they skip the broadcast,
         // the saved preferences and the wallpaper, and appliedPackageName is not updated.
         if (!theme.mIsZipTheme) {
            this.postDelayed(new DelayedAction2(29, this, theme), 100L);
            break apply;
         }

         for(int i = 0; i < themes.size(); ++i) {
            if (TextUtils.equals(this.appliedPackageName, ((ThemeDataBeans)themes.get(i)).mThemePackageName)) {
               ((ThemeDataBeans)themes.get(i)).mIsApply = false;
               break;
            }
         }

         String packageName = theme.mThemePackageName;
         this.appliedPackageName = packageName;
         theme.mIsApply = true;
         // theme file name is the package name without the "com.welrovan.theme." prefix
         String fileName = packageName.substring(19);
         Intent intent = new Intent("ACTION_APPLY_THEME");
         intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
         intent.putExtra("EXTRA_THEME_PKG", packageName);
         intent.putExtra("EXTRA_THEME_NAME", theme.mThemeName);
         // setPackage limits the broadcast to receivers in this app.
         intent.setPackage(context.getPackageName());
         // Themes of version 1 or higher also get widgets and preview pictures saved from the
         // theme play folder, before the broadcast goes out.
         if (theme.version >= 1) {
            MutableLiveData liveData = IconPackUtils.liveData;
            IconPackUtils.installWidgets(context, KKStoreTabHostActivity.getThemePlayDir(), theme.mThemeName);
            IconPackUtils.savePicPreviews(context, KKStoreTabHostActivity.getThemePlayDir(), theme.mThemeName);
         }

         context.sendBroadcast(intent);
         ThemeApplyTracker.onThemeApplied(theme);
         String storageRoot = KKStoreTabHostActivity.storageRoot;
         // File name, package name and display name are saved under three keys through
         // PrefsHelper's named preferences.
         PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "theme_file_name", fileName);
         String themePackageName = theme.mThemePackageName;
         PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_theme_package_name", themePackageName);
         String themeName = theme.mThemeName;
         PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "theme_name", themeName);
         // Wallpaper lookup tries four paths and uses the first that exists; with none, no
         // wallpaper is set. For folder "/x/" and name "Deep Sea" the order is
         // "/x/DeepSea/wallpaper.png", "/x/DeepSea/wallpaper.jpg", "/x/Deep Sea/wallpaper.png",
         // "/x/Deep Sea/wallpaper.jpg".
         String trimmedName = theme.mThemeName.replace(" ", "").trim();
         StringBuilder jpgBuilder = new StringBuilder();
         jpgBuilder.append(theme.mImgFilePath);
         jpgBuilder.append(trimmedName);
         jpgBuilder.append("/wallpaper.jpg");
         String jpgPath = jpgBuilder.toString();
         String pngPath = jpgPath.replace(".jpg", ".png");
         if (AppUtils.fileExists(pngPath)) {
            this.applyWallpaper(pngPath);
            break apply;
         }

         if (AppUtils.fileExists(jpgPath)) {
            this.applyWallpaper(jpgPath);
            break apply;
         }

         StringBuilder rawBuilder = new StringBuilder();
         rawBuilder.append(theme.mImgFilePath);
         rawBuilder.append(theme.mThemeName);
         rawBuilder.append("/wallpaper.jpg");
         String rawJpgPath = rawBuilder.toString();
         String rawPngPath = rawJpgPath.replace(".jpg", ".png");
         if (AppUtils.fileExists(rawPngPath)) {
            this.applyWallpaper(rawPngPath);
            break apply;
         }

         if (AppUtils.fileExists(rawJpgPath)) {
            this.applyWallpaper(rawJpgPath);
            break apply;
         }
      }
   }
   /**
    * The path goes into a UiTaskRunnable, and LauncherUtils.runAsync decides how that task and the
    * ComponentTask run; the method returns at once.
    */
   public final void applyWallpaper(String path) {
      LauncherUtils.runAsync(new UiTaskRunnable(17, this, path), new ComponentTask(this, 28));
   }

   /**
    * Returns whether packageName matches appliedPackageName and, on a match, makes theme the
    * appliedTheme; parseThemeList stores the result as mIsApply. When appliedPackageName is null
    * nothing matches, because both formats give non-null package names (optString returns "" for a
    * missing key).
    */
   public final boolean selectIfCurrent(String packageName, ThemeDataBeans theme) {
      if (TextUtils.equals(packageName, this.appliedPackageName)) {
         this.appliedTheme = theme;
         return true;
      } else {
         return false;
      }
   }

   /**
    * Does nothing here; being public and non-final, a subclass may override it.
    */
   public void onThemesLoaded(ArrayList themes) {
   }

   /**
    * Returns a new list and leaves themeList untouched; only themeIndexByPackage is changed as a
    * side effect.
    */
   public final ArrayList parseThemeList() {
      ArrayList themes = new ArrayList();
      JSONObject config;
      try {
         // If the config text is null or not valid JSON, the exception is logged, config stays
         // null and an empty list is returned.
         config = new JSONObject(ThemeConfigService.getConfigJson().replace("\\/", "/"));
      } catch (Exception e) {
         e.printStackTrace();
         config = null;
      }

      if (config != null) {
         try {
            JSONArray themeArray = config.optJSONArray("themes");
            JSONObject first;
            boolean nameOnlyFormat;
            // entries with "theme_name" but no "package_name" use the zip url format
            if (themeArray != null && themeArray.length() > 0 && (first = themeArray.optJSONObject(0)) != null
                  && first.has("theme_name") && !first.has("package_name")) {
               nameOnlyFormat = true;
            } else {
               // Any other shape, including an empty or missing "themes" array, goes to the branch
               // that reads "package_name" from each entry of "data" or "themes".
               themeArray = null;
               nameOnlyFormat = false;
            }

            if (nameOnlyFormat) {
               // Each name-only entry gets resolved preview URLs, and its first preview, if any,
               // becomes mImgUrl.
               for(int index = 0; index < themeArray.length(); ++index) {
                  JSONObject item = themeArray.getJSONObject(index);
                  ThemeDataBeans theme = new ThemeDataBeans();
                  theme.mThemeName = item.optString("theme_name");
                  // The package name is built from the display name. "Neon" gives
                  // "com.welrovan.theme.Neon", and substring(19) below gets "Neon" back.
                  theme.mThemePackageName = "com.welrovan.theme." + theme.mThemeName;
                  theme.mImgFilePath = KKStoreTabHostActivity.getThemePlayDir();
                  JSONArray previews = item.optJSONArray("theme_preview");
                  if (previews != null) {
                     for(int i = 0; i < previews.length(); ++i) {
                        String url = ThemeConfigService.resolveUrl(previews.getString(i));
                        theme.mThemePreview.add(url);
                     }
                  }

                  // The 9:19 preview list is replaced only when the config gives a non-empty
                  // array.
                  previews = item.optJSONArray("theme_preview_9_19");
                  if (previews != null && previews.length() > 0) {
                     theme.mThemePreview9_19.clear();

                     for(int i = 0; i < previews.length(); ++i) {
                        String url = ThemeConfigService.resolveUrl(previews.getString(i));
                        theme.mThemePreview9_19.add(url);
                     }
                  }

                  if (theme.mThemePreview.size() > 0) {
                     theme.mImgUrl = theme.mThemePreview.get(0);
                  }

                  theme.mImgZipUrl = ThemeConfigService.resolveUrl(item.optString("zip_url"));
                  boolean prime;
                  // Only a prime_tag of exactly 1 counts here; the other format treats any value
                  // above 0 as prime, so 2 is prime there but not here.
                  if (item.optInt("prime_tag") == 1) {
                     prime = true;
                  } else {
                     prime = false;
                  }

                  theme.primeFlag = prime;
                  theme.mIsZipTheme = true;
                  theme.mIsApply = this.selectIfCurrent(theme.mThemePackageName, theme);
                  // theme file name is the package name without the "com.welrovan.theme." prefix
                  String fileName = theme.mThemePackageName.substring(19);
                  // The entry is kept when its file is found, searched in order in the theme play
                  // folder, the base folder's "/.Theme/", the theme folder and external storage's
                  // "/.Theme/". The folder where it is found becomes mImgFilePath and the file's
                  // time goes into mThemeFileLastModified; entries found nowhere are dropped.
                  File file = new File(theme.mImgFilePath + fileName);
                  if (!TextUtils.isEmpty(null) && TextUtils.equals(null, theme.launcherTag)) {
                     theme.mImgFilePath = KKStoreTabHostActivity.getThemePlayDir();
                     if (file.exists()) {
                        theme.mThemeFileLastModified = file.lastModified();
                     }

                     themes.add(theme);
                  } else if (file.exists()) {
                     theme.mThemeFileLastModified = file.lastModified();
                     themes.add(theme);
                  } else {
                     File baseFile = new File(KKStoreTabHostActivity.getBaseDir().concat("/.Theme/"), fileName);
                     if (baseFile.exists()) {
                        theme.mImgFilePath = KKStoreTabHostActivity.getBaseDir().concat("/.Theme/");
                        theme.mThemeFileLastModified = baseFile.lastModified();
                        themes.add(theme);
                     } else {
                        File themeDirFile = new File(KKStoreTabHostActivity.getThemeDir(), fileName);
                        if (themeDirFile.exists()) {
                           theme.mImgFilePath = KKStoreTabHostActivity.getThemeDir();
                           theme.mThemeFileLastModified = themeDirFile.lastModified();
                           themes.add(theme);
                        } else {
                           // Errors reading external storage are swallowed and the entry is
                           // dropped.
                           try {
                              theme.mImgFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.Theme/";
                              File externalFile = new File(theme.mImgFilePath + fileName);
                              if (externalFile.exists()) {
                                 theme.mThemeFileLastModified = externalFile.lastModified();
                                 themes.add(theme);
                              }
                           } catch (Exception e) {
                           }
                        }
                     }
                  }
               }
            } else {
               // "data" wins over "themes"; "themes" is read here only when its first entry is not
               // in the name-only shape.
               JSONArray dataArray = config.optJSONArray("data");
               if (dataArray == null) {
                  dataArray = config.optJSONArray("themes");
               }

               if (dataArray != null) {
                  for(int index = 0; index < dataArray.length(); ++index) {
                     // optJSONObject gives null for a non-object entry; the next line then throws,
                     // and the outer catch stops the loop, keeping the themes gathered so far.
                     JSONObject item = dataArray.optJSONObject(index);
                     ThemeDataBeans theme = new ThemeDataBeans();
                     theme.mThemePackageName = item.optString("package_name");
                     // Chinese locales read theme_name_cn, all others theme_name_en.
                     if (Locale.getDefault().getLanguage().toLowerCase().equalsIgnoreCase("zh")) {
                        theme.mThemeName = item.optString("theme_name_cn");
                     } else {
                        theme.mThemeName = item.optString("theme_name_en");
                     }

                     theme.mImgFilePath = KKStoreTabHostActivity.getThemePlayDir();
                     // Three reads set version, and the last that applies wins: "theme_version" as
                     // int, then "theme_verison" if present, then "theme_version" as a non-empty
                     // string. For {"theme_version":2,"theme_verison":4} it goes 2, 4, then back
                     // to 2. A non-numeric string makes parseInt throw and ends parsing.
                     theme.version = item.optInt("theme_version", 0);
                     if (item.has("theme_verison")) {
                        theme.version = item.optInt("theme_verison", 0);
                     }

                     String versionText = item.optString("theme_version", "");
                     if (!TextUtils.isEmpty(versionText)) {
                        theme.version = Integer.parseInt(versionText);
                     }

                     // Entries with version above 2 are skipped entirely.
                     if (theme.version <= 2) {
                        // Only mImgUrl goes through resolveUrl in this format; preview list URLs
                        // and apk_url are stored as given, and empty preview strings are skipped.
                        theme.mImgUrl = ThemeConfigService.resolveUrl(item.optString("theme_preview"));
                        JSONArray previews = item.optJSONArray("theme_preview_list");
                        if (previews != null) {
                           for(int i = 0; i < previews.length(); ++i) {
                              String url = previews.getString(i);
                              if (!TextUtils.isEmpty(url)) {
                                 theme.mThemePreview.add(url);
                              }
                           }
                        }

                        previews = item.optJSONArray("theme_preview_9_19");
                        if (previews != null && previews.length() > 0) {
                           theme.mThemePreview9_19.clear();

                           for(int i = 0; i < previews.length(); ++i) {
                              String url = previews.getString(i);
                              if (!TextUtils.isEmpty(url)) {
                                 theme.mThemePreview9_19.add(url);
                              }
                           }
                        }

                        theme.mNewHotType = item.optInt("new_hot_tag");
                        theme.mImgZipUrl = item.optString("apk_url");
                        theme.launcherTag = item.optString("launcher_tag");
                        boolean prime;
                        if (item.optInt("prime_tag") > 0) {
                           prime = true;
                        } else {
                           prime = false;
                        }

                        theme.primeFlag = prime;
                        if (TextUtils.equals(theme.launcherTag, null)) {
                           theme.primeFlag = true;
                        }

                        theme.mIsZipTheme = true;
                        theme.mIsApply = this.selectIfCurrent(theme.mThemePackageName, theme);
                        // Needs a package name of at least 19 characters, or substring throws and
                        // parsing stops. For example, "com.welrovan.theme.Neon" gives "Neon".
                        String fileName = theme.mThemePackageName.substring(19);
                        File file = new File(theme.mImgFilePath + fileName);
                        if (!TextUtils.isEmpty(null) && TextUtils.equals(null, theme.launcherTag)) {
                           theme.mImgFilePath = KKStoreTabHostActivity.getThemePlayDir();
                           if (file.exists()) {
                              theme.mThemeFileLastModified = file.lastModified();
                           }

                           themes.add(theme);
                        } else if (file.exists()) {
                           theme.mThemeFileLastModified = file.lastModified();
                           themes.add(theme);
                        } else {
                           File baseFile = new File(KKStoreTabHostActivity.getBaseDir().concat("/.Theme/"), fileName);
                           baseFile.toString();
                           if (baseFile.exists()) {
                              theme.mImgFilePath = KKStoreTabHostActivity.getBaseDir().concat("/.Theme/");
                              theme.mThemeFileLastModified = baseFile.lastModified();
                              themes.add(theme);
                           } else {
                              File themeDirFile = new File(KKStoreTabHostActivity.getThemeDir(), fileName);
                              themeDirFile.toString();
                              if (themeDirFile.exists()) {
                                 theme.mImgFilePath = KKStoreTabHostActivity.getThemeDir();
                                 theme.mThemeFileLastModified = themeDirFile.lastModified();
                                 themes.add(theme);
                              } else {
                                 try {
                                    theme.mImgFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.Theme/";
                                    File externalFile = new File(theme.mImgFilePath + fileName);
                                    if (externalFile.exists()) {
                                       theme.mThemeFileLastModified = externalFile.lastModified();
                                       themes.add(theme);
                                    }
                                 } catch (Exception e) {
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Positions are recorded after sorting, so they are positions in the sorted list; with
      // duplicate package names the later position overwrites the earlier.
      if (!MiscHelpers.isNullOrEmpty(themes)) {
         Collections.sort(themes, new KeySortComparator(6));

         for(int i = 0; i < themes.size(); ++i) {
            String packageName = ((ThemeDataBeans)themes.get(i)).mThemePackageName;
            Integer position = i;
            this.themeIndexByPackage.put(packageName, position);
         }
      }

      return themes;
   }
   /**
    * Submits a ThemeLoadRunnable on this view to TaskRunner2 and returns at once.
    */
   public final void loadThemes() {
      TaskRunner2.execute(new ThemeLoadRunnable(this, 0));
   }

   /**
    * Hides the empty view, then passes the list and the applied package name to the adapter; with
    * no adapter only the hiding happens.
    */
   public final void refreshAdapter() {
      View emptyView = this.emptyView;
      if (emptyView != null) {
         emptyView.setVisibility(View.GONE);
      }

      ThemeAdapter adapter = this.themeAdapter;
      if (adapter != null) {
         adapter.setThemes(this.themeList);
         this.themeAdapter.setAppliedPackageName(this.appliedPackageName);
      }
   }

   @Override
   public final void showThemeOptions(int position, ThemeDataBeans theme) {
      String storageRoot = KKStoreTabHostActivity.storageRoot;
      Context context = this.context;
      if (theme.mIsZipTheme && !TextUtils.isEmpty(null) && TextUtils.equals(null, theme.launcherTag) && theme.mThemeFileLastModified == 0L) {
         Activity activity = (Activity)context;
         if (!KKStoreTabHostActivity.showPrimeIfNeeded(activity, theme.primeFlag)) {
            ThemeOnlineView.showDownloadConfirm(activity, null, null, theme.mImgZipUrl, theme.mImgFilePath);
            return;
         }
      } else {
         // The package comes from themeList at position, not from the theme argument.
         String packageName = ((ThemeDataBeans)this.themeList.get(position)).mThemePackageName;
         ArrayList options = new ArrayList();
         options.add(context.getString(2131952981));
         boolean isOwnPackage = TextUtils.equals(context.getPackageName(), packageName);
         // For another app's package found in installedThemeList, a confirm dialog replaces the
         // option list and the method returns. Packages not found there get a second option, while
         // this app's own package gets a one-item list.
         if (!isOwnPackage) {
            ArrayList installed = this.installedThemeList;
            if (MiscHelpers.isNotEmpty(installed)) {
               for(int i = 0; i < installed.size(); ++i) {
                  if (TextUtils.equals(((ThemeDataBeans)installed.get(i)).mThemePackageName, packageName)) {
                     (new MaterialAlertDialogBuilder(context, 2132017539)).setTitle(2131952981).setMessage(2131952982).setPositiveButton(2131952981, new PrefDialogClickListener(position, 1, this)).setNegativeButton(R.string.cancel, null).show();
                     return;
                  }
               }
            }

            options.add(context.getString(2131952996));
         }

         MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2132017539);
         String[] items = new String[options.size()];

         // Copying from the end gives the same array as copying in index order.
         for(int i = options.size() - 1; i >= 0; --i) {
            items[i] = (String)options.get(i);
         }

         builder.setItems(items, new ThemeInstallClickListener(this, items, position, packageName));
         AlertDialog dialog = builder.show();
         // Sizing happens after show(), when the list view and window exist; both get the same
         // width and the height wraps its content.
         View listView = dialog.getListView();
         if (listView != null) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            if (layoutParams != null) {
               layoutParams.width = (int)this.getResources().getDimension(2131167196);
            }
         }

         Window window = dialog.getWindow();
         if (window != null) {
            window.setLayout((int)this.getResources().getDimension(2131167196), ViewGroup.LayoutParams.WRAP_CONTENT);
         }
      }
   }

   /**
    * Inflates the layout into this view and reads the saved package name from the default
    * SharedPreferences into currentPackageName, with "" when unset.
    */
   public ThemeInstalledView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.context = context;
      LayoutInflater.from(context).inflate(2131559077, this, true);
      String storageRoot = KKStoreTabHostActivity.storageRoot;
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      context.getPackageName();
      this.currentPackageName = preferences.getString("pref_theme_package_name", "");
   }

   /**
    * Constructor for XML inflation; defStyle defaults to 0.
    */
   public ThemeInstalledView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }
}
