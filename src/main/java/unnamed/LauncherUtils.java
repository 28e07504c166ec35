/*
 * Collects static helpers for the launcher. Most of them read or write one setting each, either in
 * the default SharedPreferences or in the file PrefsHelper names, and turn stored strings into
 * numbers, ids, labels or intent URIs; the rest analyse or draw bitmaps and drawables and set up
 * OpenGL ES textures, shaders and programs. A setting's reader and writer must agree on key and
 * type: values read with Integer.parseInt or CommonHelpers.getIntPref are written as strings, and
 * dock and drawer keys get a _flat or fold variant chosen from the FoldingFeature state on both
 * sides. Static fields hold shared state: themePackageName and externalFilesPath cache their first
 * successful lookup, cacheTimestamp is checked and cleared by isCacheFresh, and bitmapPool backs
 * the bitmaps that drawableToBitmap did not draw itself. analyzeBitmapShape builds on
 * countOpaquePixels and repeats the corner-sampling test of getEdgeColor, and the GL helpers call
 * checkGlError so they throw on the first reported GL error.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.window.layout.FoldingFeature;

import com.liblauncher.compat.ComponentKey;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.NotificationPreFragment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The class is abstract only because of resolveChild. Every member except appendObject and
 * resolveChild is static, so callers use the class name and never need an instance.
 */
public abstract class LauncherUtils {
    /**
     * Wall-clock milliseconds of the last cache fill, with -1 meaning unset. isCacheFresh treats a
     * stamp as valid for five minutes and puts it back to -1 once it is older.
     */
    public static long cacheTimestamp = -1L;
    /**
     * Pool that drawableToBitmap hands to BitmapResource when the bitmap was not drawn into the
     * caller's pool, that is, a bitmap borrowed from a BitmapDrawable or no bitmap at all.
     */
    public static final BitmapTarget bitmapPool = new BitmapTarget(26);
    public static final int[] defaultSpan = {4, 4};
    /**
     * Filled lazily by getExternalFilesPath. It stays null while the external files directory is
     * unavailable, so the lookup is tried again on the next call.
     */
    public static String externalFilesPath;
    /**
     * An empty value means the preference has not been read yet. getThemePackageName fills the
     * field once and returns the cached value from then on.
     */
    public static String themePackageName = "";

    /**
     * The icon scale and label color getters read the default SharedPreferences directly. Scales
     * default to 1.0 and label colors to -1 when the user never set them.
     */
    public static float getDesktopIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_desktop_icon_scale", 1.0f);
    }

    public static int getDesktopIconLabelColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_icon_label_color", -1);
    }

    public static float getIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_icon_scale", 1.0f);
    }

    public static float getFolderIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_folder_icon_scale", 1.0f);
    }

    public static int getDrawerIconLabelColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_icon_label_color", -1);
    }

    public static float getDrawerIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_drawer_icon_scale", 1.0f);
    }

    /**
     * Each folder gets its own key, built by appending the folder id; folder 42, for example,
     * reads pref_folder_background_color_42. The value is read through PrefsHelper under the prefs
     * name from getPrefsName, not from the default preferences. A folder with no saved color gets
     * the integer read from the folder_background_color_default resource.
     */
    public static int getFolderBackgroundColor(Context context, long folderId) {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        String prefsName = PrefsHelper.getPrefsName(context);
        String key = "pref_folder_background_color_" + folderId;
        int folderBackgroundColorDefault = R.color.folder_background_color_default;
        return prefs.getInt(prefsName, key, context.getResources().getInteger(folderBackgroundColorDefault));
    }

    /**
     * The default is the hotseat_bg color resource, which ContextCompat resolves on each call.
     */
    public static int getDockBackgroundColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_dock_background_color", ContextCompat.getColor(context, R.color.hotseat_bg));
    }

    public static float getDockIconSize(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_dock_icon_size", 1.0f);
    }

    /**
     * The key is the caller's key plus "_shortcut_intent". When nothing is saved, the result is
     * the URI of an intent that opens the Launcher activity, so callers get a launchable fallback.
     */
    public static String getShortcutIntentUri(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key + "_shortcut_intent", new Intent(context, Launcher.class).toURI());
    }

    /**
     * All icon-studio paths hang off getExternalFilesPath, which caches its result in
     * externalFilesPath after the first successful lookup.
     */
    public static String getIconStudioConfigDir(Context context, String name) {
        return getExternalFilesPath(context) + "/icon_studio/configs/" + name;
    }

    public static String getIconStudioConfigPath(Context context, String name, String fileName) {
        // The .png suffix is added only when it is missing, so "bg" and "bg.png" resolve to the
        // same <dir>/name/bg.png file.
        if (fileName.endsWith(".png")) {
            return getExternalFilesPath(context) + "/icon_studio/configs/" + name + "/" + fileName;
        }
        return getExternalFilesPath(context) + "/icon_studio/configs/" + name + "/" + fileName + ".png";
    }

    public static String getIconStudioIconPackDir(Context context, String name) {
        return getExternalFilesPath(context) + "/icon_studio/iconpack/" + name;
    }

    /**
     * Renders x plus a shape name taken from y: 1 gives CROP, 2 gives ROUND, 3 gives SQUIRCLE, and
     * any other value gives the literal text null. For example, x=3 and y=2 give "3:ROUND".
     */
    public static String formatIconShape(IntPair intPair) {
        int shape = intPair.y;
        return intPair.x + ":" + (shape != 1 ? shape != 2 ? shape != 3 ? "null" : "SQUIRCLE" : "ROUND" : "CROP");
    }

    /**
     * The value is cached on the first non-empty read. A later change to pref_theme_package_name
     * is not seen until the field is set back to empty.
     */
    public static String getThemePackageName(Context context) {
        if (TextUtils.isEmpty(themePackageName)) {
            themePackageName = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_package_name", "com.sp.launcher.androidL");
        }
        return themePackageName;
    }

    /**
     * The key comes from DeviceFormFactor.isFlat(), which picks the _flat key while flat. The
     * count is stored as a string and parsed here. Any exception, including one from a non-numeric
     * stored value, falls back to the config_dock_num resource.
     */
    public static int getDockIconCount(Context context) {
        try {
            DeviceFormFactor.isFlat();
            DeviceFormFactor.isFlat();
            return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(DeviceFormFactor.isFlat() ? "pref_dock_icons_flat" :
                    "pref_dock_icons", "" + context.getResources().getInteger(R.integer.config_dock_num)));
        }
        catch(Exception e) {
            return context.getResources().getInteger(R.integer.config_dock_num);
        }
    }

    /**
     * Maps a dock container id to its icon count. Id 1000 uses getDockIconCount, ids 1100 and 1200
     * use the second and third dock keys, and any other id gets 1.
     */
    public static int getDockIconCountById(Context context, long containerId) {
        if (containerId == 1000L) {
            return getDockIconCount(context);
        }
        if (containerId == 1100L) {
            try {
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                // A folding feature in the FLAT or HALF_OPENED state selects the _flat key. With
                // no folding feature (null), the plain key is used.
                FoldingFeature feature = DeviceFormFactor.foldingFeature;
                return Integer.parseInt(defaultSharedPreferences.getString(feature != null && (Objects.equals(feature.getState(), FoldingFeature.State.FLAT) || Objects.equals(feature.getState(), FoldingFeature.State.HALF_OPENED)) ? "pref_second_dock_icons_flat" : "pref_second_dock_icons", "" + context.getResources().getInteger(R.integer.config_second_dock_num)));
            }
            catch(Exception e){
                // Returns the same resource value used as the default above; the round trip
                // through a string and parseInt leaves the number unchanged.
                return Integer.parseInt(""+context.getResources().getInteger(R.integer.config_second_dock_num));
            }
        }
        if (containerId == 1200L) {
            try {
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                FoldingFeature feature = DeviceFormFactor.foldingFeature;
                return Integer.parseInt(defaultSharedPreferences.getString(feature != null && (Objects.equals(feature.getState(), FoldingFeature.State.FLAT) || Objects.equals(feature.getState(), FoldingFeature.State.HALF_OPENED)) ? "pref_third_dock_icons_flat" : "pref_third_dock_icons", "" + context.getResources().getInteger(R.integer.config_third_dock_num)));
            }
            catch(Exception e) {
                return Integer.parseInt(""+context.getResources().getInteger(R.integer.config_third_dock_num));
            }
        }
        return 1;
    }

    /**
     * Writes the count as a string because the readers parse strings. Keys follow the same
     * FoldingFeature test as getDockIconCountById, so a value saved while unfolded is not seen
     * while flat. For id 1000, the reader picks its key through DeviceFormFactor.isFlat() instead.
     * Unknown container ids write nothing.
     */
    public static void setDockIconCountById(Context context, long containerId, int count) {
        if (containerId == 1000L) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            FoldingFeature feature = DeviceFormFactor.foldingFeature;
            String key = feature != null && (Objects.equals(feature.getState(), FoldingFeature.State.FLAT) || Objects.equals(feature.getState(), FoldingFeature.State.HALF_OPENED)) ? "pref_dock_icons_flat" : "pref_dock_icons";
            prefs.putString(prefsName, key, "" + count);
        } else if (containerId == 1100L) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            FoldingFeature feature = DeviceFormFactor.foldingFeature;
            String key = feature != null && (Objects.equals(feature.getState(), FoldingFeature.State.FLAT) || Objects.equals(feature.getState(), FoldingFeature.State.HALF_OPENED)) ? "pref_second_dock_icons_flat" : "pref_second_dock_icons";
            prefs.putString(prefsName, key, "" + count);
        } else if (containerId == 1200L) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            FoldingFeature feature = DeviceFormFactor.foldingFeature;
            String key = feature != null && (Objects.equals(feature.getState(), FoldingFeature.State.FLAT) || Objects.equals(feature.getState(), FoldingFeature.State.HALF_OPENED)) ? "pref_third_dock_icons_flat" : "pref_third_dock_icons";
            prefs.putString(prefsName, key, "" + count);
        }
    }

    /**
     * The value is stored as a string; CommonHelpers.getIntPref receives the key and the string
     * default "2".
     */
    public static int getDockPages(Context context) {
        return CommonHelpers.getIntPref(context, "pref_dock_pages", "2");
    }

    /**
     * Uses a two-level default: pref_dock_width_margin falls back to the number stored under
     * pref_dock_width_margin_default, which falls back to -1. A non-numeric value in either key
     * throws NumberFormatException, because nothing here catches it.
     */
    public static int getDockWidthMargin(Context context) {
        int parseInt = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_width_margin_default", "-1"));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return Integer.parseInt(defaultSharedPreferences.getString("pref_dock_width_margin", "" + parseInt));
    }

    /**
     * PrefsHelper.putInt takes the value first and then the prefs name and key, unlike putString,
     * whose order is name, key, value.
     */
    public static void setDefaultHomeScreenPage(int page, Context context) {
        PrefsHelper.getInstance(context).putInt(page, PrefsHelper.getPrefsName(context), "pref_default_home_screen_page");
    }

    public static int getAppsSortNewSecond(Context context) {
        return CommonHelpers.getIntPref(context, "pref_apps_sort_new_second", "0");
    }

    /**
     * Written as a string so that getAppsSortNewSecond can read it through getIntPref with its
     * string default "0".
     */
    public static void setAppsSortNewSecond(int value, Context context) {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        prefs.putString(PrefsHelper.getPrefsName(context), "pref_apps_sort_new_second", "" + value);
    }

    public static int getFolderPreviewStyleId(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        BitmapDrawable sharedDrawable = Launcher.sharedDrawable;
        String string = defaultSharedPreferences.getString("pref_key_folder_preview_style",
                "grid2");
        if ("stack".equals(string)) {
            return 0;
        }
        if ("fan".equals(string)) {
            return 1;
        }
        if ("grid2".equals(string)) {
            return 2;
        }
        if ("grid2x3".equals(string)) {
            return 3;
        }
        if ("grid3".equals(string)) {
            return 4;
        }
        if ("line".equals(string)) {
            return 5;
        }
        return "clip".equals(string) ? 6 : 0;
    }

    /**
     * Stores the style name, not the index; getFolderPreviewStyleId converts the name back into an
     * index.
     */
    public static void setFolderPreviewStyle(Context context, String style) {
        PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_key_folder_preview_style", style);
    }

    public static void setFolderPreviewBackground(Context context, String background) {
        PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_key_folder_preview_background", background);
    }

    /**
     * While a folding feature is FLAT or HALF_OPENED, the column count has its own key with
     * default 6. Otherwise the default is the int stored under the joined key
     * pref_drawer_grid_cloumn_sizepref_default_size, which itself defaults to 0. A device where
     * neither key was ever written therefore gets 0.
     */
    public static int getDrawerGridColumnCount(Context context) {
        FoldingFeature feature = DeviceFormFactor.foldingFeature;
        if (feature != null && (Objects.equals(feature.getState(), FoldingFeature.State.FLAT) || Objects.equals(feature.getState(), FoldingFeature.State.HALF_OPENED))) {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_grid_column_fold_size", 6);
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_grid_cloumn_size", getPrefInt(context, "pref_drawer_grid_cloumn_sizepref_default_size"));
    }

    /**
     * The row count has no fold variant. Its fallback is the int stored under
     * pref_drawer_grid_row_sizepref_default_size, or 0 when that key is unset.
     */
    public static int getDrawerGridRowCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_grid_row_size", getPrefInt(context, "pref_drawer_grid_row_sizepref_default_size"));
    }

    /**
     * Uses commit, which writes synchronously and blocks until the value is saved, unlike the
     * apply calls used elsewhere in this class.
     */
    public static void putPrefInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    /**
     * A missing key reads as 0. A value stored under the key with a non-int type makes getInt
     * throw ClassCastException.
     */
    public static int getPrefInt(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    /**
     * Returns true when the stored orientation equals entry 1, 2 or 3 of
     * pref_drawer_slide_orientation_values and is not the literal Horizontal. Entry 0 is not
     * compared. The array needs at least four entries, or the index lookup throws.
     */
    public static boolean isDrawerVertical(Context context) {
        String drawerSlideOrientation = getDrawerSlideOrientation(context);
        String[] stringArray = context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values);
        return (TextUtils.equals(stringArray[1], drawerSlideOrientation) || TextUtils.equals(stringArray[2], drawerSlideOrientation) || TextUtils.equals(stringArray[3], drawerSlideOrientation)) && !TextUtils.equals("Horizontal", drawerSlideOrientation);
    }

    public static String getDrawerSlideOrientation(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_slide_orientation", "Horizontal");
    }

    /**
     * Any value other than the three listed, including null and Horizontal, gets the horizontal
     * label; TextUtils.equals accepts null.
     */
    public static String getDrawerSlideOrientationLabel(Context context, String orientation) {
        if (TextUtils.equals("Vertical", orientation)) {
            return context.getString(R.string.pref_drawer_slide_orientation_vertical);
        }
        if (TextUtils.equals("Vertical with category", orientation)) {
            return context.getString(R.string.pref_drawer_slide_orientation_vertical_category);
        }
        if (TextUtils.equals("List", orientation)) {
            return context.getString(R.string.pref_drawer_slide_orientation_list);
        }
        return context.getString(R.string.pref_drawer_slide_orientation_horizontal);
    }

    /**
     * These list getters return the raw stored string, or an empty string when the key is unset;
     * no splitting happens here.
     */
    public static String getHiddenApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_hide_apps", "");
    }

    public static String getShowBadgeApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_show_badge_app", "");
    }

    public static String getPrivateFolderApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_enable_private_folder_apps", "");
    }

    public static String getUnlockPattern(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_change_unlock_pattern", "");
    }

    public static String getGuestModeHiddenApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_set_hidden_apps_for_guest_mode", "");
    }

    public static void setDrawerQuickAzBarEnabled(Context context, boolean enabled) {
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), "pref_drawer_enable_quick_A_Z_bar", enabled);
    }

    public static void setPersistentSearchBar(Context context, boolean enabled) {
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), "pref_persistent_search_bar", enabled);
    }

    public static boolean isDesktopLocked(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_lock_desktop", false);
    }

    public static int getDesktopEditModeStyle(Context context) {
        return CommonHelpers.getIntPref(context, "pref_desktop_editmode_style", "2");
    }

    public static boolean isNotificationBarHidden(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_hide_notification_bar", false);
    }

    /**
     * getExternalFilesDir(null) can return null when shared storage is unavailable. In that case
     * null is returned, and because the cache check is == null, the next call asks again.
     */
    public static String getExternalFilesPath(Context context) {
        if (externalFilesPath == null) {
            File externalFilesDir = context.getExternalFilesDir(null);
            externalFilesPath = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
        }
        return externalFilesPath;
    }

    /**
     * Three hard-coded package names always get the fixed default string; other packages read it
     * from drawer_groups_shared_preferences. The string is ';'-separated with four fields per
     * group, for example "GROUP1;Group1;0;1;" for one group.
     */
    public static String getDrawerGroups(Context context) {
        if (TextUtils.equals("com.note8launcher.galaxy.launcher", context.getPackageName()) || TextUtils.equals("com.welrovan.o.plus", context.getPackageName()) || TextUtils.equals("com.welrovan.s.plus", context.getPackageName())) {
            return "GROUP1;Group1;0;1;GROUP2;Group2;0;1;GROUP3;Group3;0;1;GROUP4;Group4;0;1;";
        }
        // MODE_MULTI_PROCESS makes getSharedPreferences recheck the file, so a change written by
        // another process is picked up.
        return context.getSharedPreferences("drawer_groups_shared_preferences", Launcher.MODE_MULTI_PROCESS | Launcher.MODE_PRIVATE).getString("pref_drawer_groups_enable", "GROUP1;Group1;0;1;GROUP2;Group2;0;1;GROUP3;Group3;0;1;GROUP4;Group4;0;1;");
    }

    public static void setDrawerGroups(Context context, String groups) {
        // The same file getDrawerGroups reads.
        context.getSharedPreferences("drawer_groups_shared_preferences", Launcher.MODE_PRIVATE | Launcher.MODE_MULTI_PROCESS)
                .edit().putString("pref_drawer_groups_enable", groups).apply();
        // setPackage limits the broadcast to that one package, so only its receivers learn that
        // the groups changed.
        context.sendBroadcast(new Intent("com.sp.launcher.ACTION_GROUPS_CHANGE").setPackage("launcher.super.p.launcher"));
    }

    /**
     * Each gesture getter returns an action number that CommonHelpers.getIntPref parses from a
     * string preference, and each has its own string default.
     */
    public static int getSwipeDownGesture(Context context) {
        return CommonHelpers.getIntPref(context, "pref_guesture_swipe_down", "1");
    }

    /**
     * The default action depends on the desktop edit mode style: styles 2, 3 and 4 default to 4,
     * and any other style defaults to 8. With the edit mode default of 2, that gives 4. A stored
     * non-numeric value throws NumberFormatException.
     */
    public static int getSwipeUpGesture(Context context) {
        int desktopEditModeStyle = getDesktopEditModeStyle(context);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String defaultValue;
        if (desktopEditModeStyle != 2 && desktopEditModeStyle != 4 && desktopEditModeStyle != 3) {
            BitmapDrawable sharedDrawable = Launcher.sharedDrawable;
            defaultValue = "8";
        } else {
            defaultValue = "4";
        }
        return Integer.parseInt(defaultSharedPreferences.getString("pref_guesture_swipe_up", defaultValue));
    }

    public static int getPinchInGesture(Context context) {
        return CommonHelpers.getIntPref(context, "pref_guesture_pinch_in", "8");
    }

    public static int getPinchOutGesture(Context context) {
        return CommonHelpers.getIntPref(context, "pref_guesture_pinch_out", "0");
    }

    public static int getTwoFingersUpGesture(Context context) {
        return CommonHelpers.getIntPref(context, "pref_guesture_two_fingers_up", "0");
    }

    public static int getTwoFingersDownGesture(Context context) {
        return CommonHelpers.getIntPref(context, "pref_guesture_two_fingers_down", "0");
    }

    public static int getTwoFingersRotateCcwGesture(Context context) {
        return CommonHelpers.getIntPref(context, "pref_guesture_two_fingers_rotate_ccw", "0");
    }

    public static int getTwoFingersRotateCwGesture(Context context) {
        return CommonHelpers.getIntPref(context, "pref_guesture_two_fingers_rotate_cw", "0");
    }

    /**
     * Maps the stored name to an id: system 0, slide up 1, circle 2, ripple 3. Unknown names fall
     * back to 0, the same as system.
     */
    public static int getAppOpenAnimationId(Launcher launcher) {
        String string = PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_theme_app_open_animation", "system");
        if ("system".equals(string)) {
            return 0;
        }
        if ("slide up".equals(string)) {
            return 1;
        }
        if ("circle".equals(string)) {
            return 2;
        }
        return "ripple".equals(string) ? 3 : 0;
    }

    public static boolean isPersistentSearchBar(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_persistent_search_bar", false);
    }

    /**
     * Calls the hidden AppOpsManager.checkOp(int, int, String) through reflection, passing op code
     * 24, the calling uid and this package. Outside a binder call, Binder.getCallingUid returns
     * this process's own uid. The method returns true only when checkOp returns 0; any reflection
     * failure is logged and treated as -1, which gives false.
     */
    public static boolean checkMiuiAppOp(Context context) {
        int intValue;
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
        try {
            intValue = ((Integer) AppOpsManager.class.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName())).intValue();
        } catch (Exception e) {
            Log.e("MiuiUtil", Log.getStackTraceString(e));
            intValue = -1;
        }
        return intValue == 0;
    }

    /**
     * Reads a system property through the hidden SystemProperties.get method by reflection. The
     * first character is dropped and the rest is parsed, so a value like "V12" gives 12. Missing,
     * empty or unparsable values give -1, and parse failures are logged with the raw value.
     */
    public static int getMiuiVersionCode() {
        String version;
        int code = -1;
        try {
            version = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            if (TextUtils.isEmpty(version)) {
                version = null;
            }
        } catch (Exception e) {
            version = null;
        }
        if (version != null) {
            try {
                String substring = version.substring(1);
                code = Integer.parseInt(substring);
            } catch (Exception e) {
                Log.e("MiuiUtil", "get miui version code error, version : ".concat(version));
                Log.e("MiuiUtil", Log.getStackTraceString(e));
            }
        }
        return code;
    }

    /**
     * Only on API 24 and 25, the toast's internal mTN object has its mHandler replaced by
     * reflection with a ToastHandlerWrapper that keeps the original handler in its handler field.
     * If a field is missing or inaccessible, the stack trace is printed and the toast is returned
     * unchanged. Other API levels skip the swap entirely.
     */
    public static Toast makeCompatToast(int text, Context context) {
        Toast makeText = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Field tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                Object tn = tnField.get(makeText);
                Field handlerField = tn.getClass().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
                Handler handler = (Handler) handlerField.get(tn);
                ToastHandlerWrapper wrapper = new ToastHandlerWrapper(3);
                wrapper.handler = handler;
                handlerField.set(tn, wrapper);
                return makeText;
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                return makeText;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return makeText;
            }
        }
        return makeText;
    }

    public static String getThemeFileName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("theme_file_name", "");
    }

    public static void setThemeFileName(Context context, String fileName) {
        PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "theme_file_name", fileName);
    }

    /**
     * Maps an effect name to its id. The ids are not contiguous: CubeIn is 4105 and CubeOut is
     * 4112, and this method never returns 4106 to 4111 or 4113. None gives 4096, while unknown
     * names and null fall back to 4097, the Standard id.
     */
    public static int getTransitionEffectId(String effect) {
        if ("Standard".equals(effect)) {
            return 4097;
        }
        if ("Tablet".equals(effect)) {
            return 4098;
        }
        if ("ZoomIn".equals(effect)) {
            return 4099;
        }
        if ("ZoomOut".equals(effect)) {
            return 4100;
        }
        if ("RotateUp".equals(effect)) {
            return 4101;
        }
        if ("RotateDown".equals(effect)) {
            return 4102;
        }
        if ("CylinderIn".equals(effect)) {
            return 4103;
        }
        if ("CylinderOut".equals(effect)) {
            return 4104;
        }
        if ("CubeIn".equals(effect)) {
            return 4105;
        }
        if ("CubeOut".equals(effect)) {
            return 4112;
        }
        if ("Flip".equals(effect)) {
            return 4114;
        }
        if ("Stack".equals(effect)) {
            return 4115;
        }
        if ("Accordian".equals(effect)) {
            return 4116;
        }
        if ("Wave".equals(effect)) {
            return 4117;
        }
        if ("InAndOut".equals(effect)) {
            return 4118;
        }
        if ("TouchWiz".equals(effect)) {
            return 4119;
        }
        return "None".equals(effect) ? 4096 : 4097;
    }

    /**
     * The parent directory is the path up to its last separator, so the path must contain
     * File.separator or substring throws. A missing directory is created first with mkdirs; if
     * that fails, opening the FileOutputStream throws.
     */
    public static void saveBitmapPng(Bitmap bitmap, String path) throws IOException {
        OutputStream stream = null;
        try {
            File file = new File(path);
            String parentPath = path.substring(0, path.lastIndexOf(File.separator));
            File parentDir = new File(parentPath);
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
            file.createNewFile();
            stream = new BufferedOutputStream(new FileOutputStream(file));
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            throw e;
        }
        // On the success path, close flushes the buffered bytes to the file; an IOException from
        // close is ignored.
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * mkdir creates only the last level, so the directory from LauncherFiles.getLauncherDir must
     * already exist. The File is returned whether or not creation succeeded.
     */
    public static File getWallpapersDir() {
        File file = new File(LauncherFiles.getLauncherDir().concat("/Wallpapers/"));
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * Works like getWallpapersDir but for the dot-prefixed .Wallpapers folder, with the same mkdir
     * rule.
     */
    public static File getHiddenWallpapersDir() {
        File file = new File(LauncherFiles.getLauncherDir().concat("/.Wallpapers/"));
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * A null or empty set removes the key instead of storing an empty set, so readers see the
     * setting as unset. A non-empty set goes straight into the default preferences with apply.
     */
    public static void setSortFolderSet(Context context, Set<String> set) {
        if (set != null && !set.isEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet("pref_sort_folder_set", set).apply();
        } else {
            PrefsHelper.getInstance(context).remove(PrefsHelper.getPrefsName(context), "pref_sort_folder_set");
        }
    }

    /**
     * The value is stored as "package;class;" with a trailing separator; the default names an
     * activity in the com.android.contacts package.
     */
    public static String getDefaultMissedCallApp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_missed_call_count_dock_default", "com.android.contacts;com.android.contacts.activities.DialtactsActivity;");
    }

    public static String getDefaultSmsCountApp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_unread_sms_count_dock_default", "com.android.mms;com.android.mms.ui.ConversationList;");
    }

    /**
     * After saving, the UPDATE_UNREAD broadcast, limited to one package, tells that package's
     * receivers that the unread-count source changed.
     */
    public static void setMissedCallCountDockDefault(Context context, String value) {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        String prefsName = PrefsHelper.getPrefsName(context);
        prefs.putString(prefsName, "pref_more_missed_call_count_dock_default", value);
        context.sendBroadcast(new Intent("com.sp.launcher.ACTION_UPDATE_UNREAD").setPackage("launcher.super.p.launcher"));
    }

    /** The dock's contacts app ("package;class;"), as the default layout saved it. */
    public static String getContactDockDefault(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_missed_contact_dock_default", "");
    }

    /** The dock shows the button of the apps drawer unless the drawer is turned off. */
    public static boolean isDockDrawerEnabled(Context context) {
        return !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_disable_allapps", false);
    }

    /** The dock's apps take swipe-up and swipe-down actions. */
    public static boolean isDockOptionsEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_dock_app_up_and_down_enable", false);
    }

    /**
     * The intent of a dock slot whose usual app isn't installed ("dock_phone", "dock_sms",
     * "dock_camera", "dock_browser"): it opens whichever app handles that role.
     */
    public static String getDockIntentUri(String slot) {
        android.content.Intent intent;
        // slot must not be null, because a switch on a null String throws NullPointerException.
        switch (slot) {
            case "dock_phone":
                intent = new android.content.Intent(android.content.Intent.ACTION_DIAL);
                break;
            case "dock_sms":
                intent = android.content.Intent.makeMainSelectorActivity(android.content.Intent.ACTION_MAIN, android.content.Intent.CATEGORY_APP_MESSAGING);
                break;
            case "dock_camera":
                intent = new android.content.Intent(android.provider.MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                break;
            // This branch covers dock_browser and every other slot name, so unknown slots get the
            // browser selector intent.
            default:
                intent = android.content.Intent.makeMainSelectorActivity(android.content.Intent.ACTION_MAIN, android.content.Intent.CATEGORY_APP_BROWSER);
                break;
        }
        // FLAG_ACTIVITY_NEW_TASK allows the intent to be started from a context that is not an
        // activity.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        // toUri(0) produces a string that Intent.parseUri(uri, 0) turns back into an equivalent
        // intent.
        return intent.toUri(0);
    }

    public static void setUnreadSmsCountDockDefault(Context context, String value) {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        String prefsName = PrefsHelper.getPrefsName(context);
        prefs.putString(prefsName, "pref_more_unread_sms_count_dock_default", value);
        context.sendBroadcast(new Intent("com.sp.launcher.ACTION_UPDATE_UNREAD").setPackage("launcher.super.p.launcher"));
    }

    /**
     * Each recognized key stores value under that same key through PrefsHelper. The missed-call
     * and SMS keys also tick their checkboxes in NotificationPreFragment, which requires those
     * static preference fields to be set at the time of the call. Unknown keys do nothing.
     */
    public static void setPrefStringByKey(Context context, String value, String key) {
        if (key.equals("pref_more_missed_call_count_string")) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            prefs.putString(prefsName, "pref_more_missed_call_count_string", value);
            NotificationPreFragment.missedCallPref.setChecked(true);
        } else if (key.equals("pref_more_unread_sms_count_string")) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            prefs.putString(prefsName, "pref_more_unread_sms_count_string", value);
            NotificationPreFragment.unreadSmsPref.setChecked(true);
        } else if (key.equals("pref_guesture_swipe_down_string")) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            prefs.putString(prefsName, "pref_guesture_swipe_down_string", value);
        } else if (key.equals("pref_guesture_swipe_up_string")) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            prefs.putString(prefsName, "pref_guesture_swipe_up_string", value);
        } else if (key.equals("pref_guesture_pinch_in_string")) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            prefs.putString(prefsName, "pref_guesture_pinch_in_string", value);
        } else if (key.equals("pref_guesture_pinch_out_string")) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            prefs.putString(prefsName, "pref_guesture_pinch_out_string", value);
        } else if (key.equals("pref_guesture_desktop_double_tap_string")) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            prefs.putString(prefsName, "pref_guesture_desktop_double_tap_string", value);
        } else if (key.equals("pref_guesture_long_press_menu_button_string")) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            prefs.putString(prefsName, "pref_guesture_long_press_menu_button_string", value);
        } else if (key.equals("pref_guesture_two_fingers_up_string")) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            prefs.putString(prefsName, "pref_guesture_two_fingers_up_string", value);
        } else if (key.equals("pref_guesture_two_fingers_down_string")) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            prefs.putString(prefsName, "pref_guesture_two_fingers_down_string", value);
        } else if (key.equals("pref_guesture_two_fingers_rotate_ccw_string")) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            prefs.putString(prefsName, "pref_guesture_two_fingers_rotate_ccw_string", value);
        } else if (key.equals("pref_guesture_two_fingers_rotate_cw_string")) {
            PrefsHelper prefs = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            prefs.putString(prefsName, "pref_guesture_two_fingers_rotate_cw_string", value);
        }
    }

    /**
     * Defaults differ by key. The missed-call and SMS keys fall back to the stored dock defaults,
     * the third notification key falls back to a fixed "package;class;" string, and every gesture
     * key falls back to null. Unrecognized keys also return null.
     */
    public static String getNotificationPrefString(Context context, String key) {
        if (key.equals("pref_more_missed_call_count_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_missed_call_count_string", getDefaultMissedCallApp(context));
        }
        if (key.equals("pref_more_unread_sms_count_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_unread_sms_count_string", getDefaultSmsCountApp(context));
        }
        if (key.equals("pref_more_unread_gmail_count_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_unread_gmail_count_string", "com.google.android.gm;com.google.android.gm.ConversationListActivityGmail;");
        }
        if (key.equals("pref_guesture_swipe_down_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_swipe_down_string", null);
        }
        if (key.equals("pref_guesture_swipe_up_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_swipe_up_string", null);
        }
        if (key.equals("pref_guesture_pinch_in_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_pinch_in_string", null);
        }
        if (key.equals("pref_guesture_pinch_out_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_pinch_out_string", null);
        }
        if (key.equals("pref_guesture_desktop_double_tap_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_desktop_double_tap_string", null);
        }
        if (key.equals("pref_guesture_long_press_menu_button_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_long_press_menu_button_string", null);
        }
        if (key.equals("pref_guesture_two_fingers_up_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_up_string", null);
        }
        if (key.equals("pref_guesture_two_fingers_down_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_down_string", null);
        }
        if (key.equals("pref_guesture_two_fingers_rotate_ccw_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_rotate_ccw_string", null);
        }
        if (key.equals("pref_guesture_two_fingers_rotate_cw_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_rotate_cw_string", null);
        }
        return null;
    }

    /**
     * Each entry becomes the flattened component name, then '#', then the user's serial number
     * from UserManager, with ';' between entries. For example, two apps give "pkg/.A#0;pkg/.B#10".
     * An empty list stores an empty string.
     */
    public static void saveSideBarFavorites(Context baseActivity, ArrayList<ComponentKey> arrayList) {
        StringBuilder sb = new StringBuilder();
        Iterator<ComponentKey> it = arrayList.iterator();
        while (it.hasNext()) {
            ComponentKey next = it.next();
            if (sb.length() != 0) {
                sb.append(";");
            }
            sb.append(next.componentName.flattenToString() + "#" + ((android.os.UserManager) baseActivity.getSystemService(Context.USER_SERVICE)).getSerialNumberForUser(next.user.user));
        }
        PrefsHelper prefs = PrefsHelper.getInstance(baseActivity);
        String prefsName = PrefsHelper.getPrefsName(baseActivity);
        prefs.putString(prefsName, "pref_side_bar_favorite_app_pkg", sb.toString());
    }

    /**
     * The first pass with inJustDecodeBounds fills only outWidth and outHeight, without allocating
     * pixels. The second pass decodes at the chosen sample size.
     */
    public static Bitmap decodeSampledBitmap(int reqWidth, int reqHeight, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Each ratio is rounded to the nearest integer and the larger one wins. For a 4000x3000
        // image with a 1000x1000 request, the width ratio is 4 and the height ratio is 3.5,
        // truncated to 3, so the sample size is 4. Ratios below 1 become 1, so images are never
        // enlarged.
        int widthRatio = (int) (((double) options.outWidth / reqWidth) + 0.5d);
        int heightRatio = (int) (((double) options.outHeight / reqHeight) + 0.5d);
        if (heightRatio <= widthRatio) {
            heightRatio = widthRatio;
        }
        int sampleSize = heightRatio > 1 ? heightRatio : 1;
        options.inJustDecodeBounds = false;
        try {
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError | Exception e) {
            return null;
        }
    }

    /**
     * Hands the runnable to TaskRunner2, wrapped in a DelayedAction2 that carries the given
     * dispatcher.
     */
    public static void runAsync(Runnable runnable, Dispatcher dispatcher) {
        TaskRunner2.execute(new DelayedAction2(runnable, 4, dispatcher, false));
    }

    /**
     * The cache counts as fresh while at most 300000 ms (five minutes) have passed since
     * cacheTimestamp. A stale stamp is reset to -1, so later calls return false without checking
     * the time until a new stamp is set.
     */
    public static boolean isCacheFresh() {
        if (cacheTimestamp != -1) {
            if (System.currentTimeMillis() - cacheTimestamp <= 300000) {
                return true;
            }
            cacheTimestamp = -1L;
        }
        return false;
    }

    /**
     * Logs at FINE level to the java.util.logging logger unnamed.TaskRunner. The line is the group
     * name, a space, the message left-justified and padded to 22 columns, then ": " and the task
     * name.
     */
    public static void logMessage(ScheduledTask task, TaskGroup group, String message) {
        java.util.logging.Logger.getLogger("unnamed.TaskRunner").fine(group.name + ' ' + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.name);
    }

    /**
     * Rounds to the nearest unit, with halves going away from zero, and right-aligns the result in
     * six columns. For example, 999400 ns gives "999 µs", 999500 ns moves up to "  1 ms", 1500000
     * ns gives "  2 ms", and -2000000 ns gives " -2 ms". Seconds carry a trailing space so they
     * line up with the two-letter units.
     */
    public static String formatDuration(long nanos) {
        return String.format("%6s", Arrays.copyOf(new Object[]{nanos <= -999500000L
                ? (nanos - 500000000L) / 1000000000L + " s "
                : nanos <= -999500L ? (nanos - 500000L) / 1000000L + " ms"
                : nanos <= 0L ? (nanos - 500L) / 1000L + " µs"
                : nanos < 999500L ? (nanos + 500L) / 1000L + " µs"
                : nanos < 999500000L ? (nanos + 500000L) / 1000000L + " ms"
                : (nanos + 500000000L) / 1000000000L + " s "}, 1));
    }

    // Encodes the value as nanoseconds (low bit 0) when it fits, otherwise as clamped milliseconds (low bit 1).
    public static final long toDurationValue(long value, TimeUnitHolder unitHolder) {
        TimeUnit sourceUnit = unitHolder.timeUnit;
        TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
        // maxInSourceUnit is the largest magnitude in the source unit that still fits as
        // nanoseconds after the shift. For example, 5 seconds lies inside that range and becomes
        // 5000000000 ns shifted left once, which is 10000000000, with low bit 0.
        long maxInSourceUnit = sourceUnit.convert(4611686018426999999L, nanoseconds);
        if (-maxInSourceUnit <= value && value <= maxInSourceUnit) {
            long result = nanoseconds.convert(value, sourceUnit) << 1;
            return result;
        }
        // Outside that range, the value is converted to milliseconds, clamped to
        // ±4611686018427387903, shifted left and tagged with low bit 1. TimeUnit.convert already
        // saturates at the Long limits, so the conversion itself cannot wrap around.
        long result = (Math.max(-4611686018427387903L, Math.min(4611686018427387903L, TimeUnit.MILLISECONDS.convert(value, sourceUnit))) << 1) + 1L;
        return result;
    }

    public static int getSearchBarBackground(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (TextUtils.equals("launcher.super.p.launcher", "com.welrovan.o.plus")) {
            return defaultSharedPreferences.getInt("pref_search_bar_background", 1);
        }
        return defaultSharedPreferences.getInt("pref_search_bar_background", 1);
    }

    public static int getSearchBarColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_search_bar_color", 822083583);
    }

    public void appendObject(StringBuilder builder, Object value, Scope scope) {
        builder.append(value.toString());
    }

    public abstract Object resolveChild(String name, Scope first, Scope second, boolean flag);

    /**
     * Converts the drawable's current state into a Glide BitmapResource. A BitmapDrawable hands
     * over its own bitmap, an Animatable yields no bitmap, and any other drawable is drawn into an
     * ARGB_8888 bitmap taken from provider.
     */
    public static BitmapResource drawableToBitmap(BitmapPool provider, Drawable drawable, int width, int height) {
        Bitmap bitmap;
        boolean z;
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
            z = false;
        } else if (current instanceof Animatable) {
            bitmap = null;
            z = false;
        } else {
            z = true;
            // A requested size of Integer.MIN_VALUE, with no intrinsic size to use in its place,
            // leaves nothing to size the bitmap by, so the bitmap stays null.
            if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    current.toString();
                }
                bitmap = null;
            } else if (height == Integer.MIN_VALUE && current.getIntrinsicHeight() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    current.toString();
                }
                bitmap = null;
            } else {
                // Intrinsic sizes take priority over the requested ones; a 96x96 request for a
                // 48x48 drawable, for example, draws at 48x48.
                if (current.getIntrinsicWidth() > 0) {
                    width = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    height = current.getIntrinsicHeight();
                }
                // Glide's shared drawable lock is held while drawing and is released on both the
                // normal and the throwing path of the try.
                Lock lock = TransformationUtils.getBitmapDrawableLock();
                lock.lock();
                Bitmap target = provider.get(width, height, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(target);
                    current.setBounds(0, 0, width, height);
                    current.draw(canvas);
                    // Detaching the bitmap from the canvas before returning it means the canvas
                    // keeps no reference to the pooled bitmap.
                    canvas.setBitmap(null);
                    lock.unlock();
                    bitmap = target;
                } catch (Throwable th) {
                    lock.unlock();
                    throw th;
                }
            }
        }
        // Only a bitmap freshly drawn from provider is tied to that pool. Borrowed BitmapDrawable
        // bitmaps and the null case use the class's bitmapPool instead, so the caller's pool never
        // receives a bitmap it did not hand out.
        if (!z) {
            provider = bitmapPool;
        }
        return BitmapResource.obtain(bitmap, provider);
    }

    /**
     * Picks a representative color in two passes. First, the hues of sampled pixels are scored by
     * saturation times value, and the best-scoring hue wins. Then, among the first 20 kept samples
     * with that hue, the saturation/value bucket with the highest total score supplies the color.
     * A null bitmap gives -1. If no kept sample has the winning hue, or no pixel is opaque enough,
     * the initial value -16777216 is returned.
     */
    public static int findDominantColor(Bitmap bitmap) {
        int dominantHue = -1;
        if (bitmap == null) {
            return -1;
        }
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // The step aims at about 20 sample points. A 100x100 bitmap gives sqrt(500), truncated to
        // 22, so rows and columns 0, 22, 44, 66 and 88 are read, 25 pixels in all. Bitmaps with
        // fewer than 20 pixels would give step 0, so it is raised to 1.
        int step = (int) Math.sqrt(height * width / 20);
        if (step < 1) {
            step = 1;
        }
        float[] hsv = new float[3];
        float[] hueScores = new float[360];
        int[] samples = new int[20];
        int sampleCount = 0;
        float bestHueScore = -1.0F;
        int result = -16777216;
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                int pixel = bitmap.getPixel(x, y);
                // Pixels with alpha below 128 are skipped. The rest are forced fully opaque before
                // conversion, so alpha does not affect their HSV values.
                if ((pixel >> 24 & 0xff) >= 128) {
                    int opaque = pixel | 0xff000000;
                    Color.colorToHSV(opaque, hsv);
                    int hue = (int) hsv[0];
                    if (hue >= 0 && hue < 360) {
                        if (sampleCount < 20) {
                            samples[sampleCount] = opaque;
                            sampleCount++;
                        }
                        // Grey, black and white pixels have low saturation or value, so they add
                        // little to any hue's score.
                        float weight = hsv[1] * hsv[2];
                        float score = hueScores[hue] + weight;
                        hueScores[hue] = score;
                        if (score > bestHueScore) {
                            dominantHue = hue;
                            bestHueScore = score;
                        }
                    }
                }
            }
        }
        SparseArray<Float> colorScores = new SparseArray<>();
        float bestScore = -1.0F;
        for (int k = 0; k < sampleCount; k++) {
            int color = samples[k];
            Color.colorToHSV(color, hsv);
            if ((int) hsv[0] == dominantHue) {
                float saturation = hsv[1];
                float value = hsv[2];
                // The bucket key is saturation times 100 plus value times 10000, each truncated;
                // for example, s 0.50 and v 0.80 give 50 + 8000 = 8050. Samples that share a key
                // add their scores together.
                int key = (int) (100.0F * saturation) + (int) (10000.0F * value);
                float score = saturation * value;
                Float previous = colorScores.get(key);
                if (previous != null) {
                    score += previous;
                }
                colorScores.put(key, score);
                // The color kept is the sample that last pushed its bucket's total to a new
                // maximum.
                if (score > bestScore) {
                    result = color;
                    bestScore = score;
                }
            }
        }
        return result;
    }

    /**
     * Looks up a fixed calendar component and retries under the canonical package name when the
     * first lookup fails. If neither lookup succeeds, the result is a generic MAIN intent with the
     * APP_CALENDAR category; otherwise it is an explicit launcher intent for the activity found.
     * null is returned only when getActivityInfo returns null without throwing.
     */
    public static Intent getCalendarIntent(PackageManager manager) {
        ComponentName name = new ComponentName("com.android.calendar", "com.android.calendar.AllInOneActivity");
        boolean found = true;
        ComponentName[] names = {name};
        ActivityInfo activityInfo;
        try {
            activityInfo = manager.getActivityInfo(names[0], 0);
        } catch (PackageManager.NameNotFoundException e) {
            try {
                // currentToCanonicalPackageNames maps the package's current name to its canonical
                // name, which covers a package that was renamed.
                String[] canonicalNames = manager.currentToCanonicalPackageNames(new String[]{names[0].getPackageName()});
                activityInfo = manager.getActivityInfo(new ComponentName(canonicalNames[0], names[0].getClassName()), 0);
            } catch (PackageManager.NameNotFoundException e1) {
                activityInfo = null;
                found = false;
            }
        }
        if (!found) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.APP_CALENDAR");
            return intent;
        }
        if (activityInfo != null) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            // NEW_TASK allows the launch from a non-activity context, and RESET_TASK_IF_NEEDED
            // lets an existing calendar task be reset when it is brought forward.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
            return intent;
        }
        return null;
    }

    /**
     * Walks the top-left diagonal past fully transparent pixels (value 0) until it reaches the
     * first non-zero one. It then compares four samples taken 4 pixels inside that inset from each
     * corner. If every channel differs by at most 5 across them, the top-left sample is returned.
     * For a 100x100 icon with a 10-pixel clear margin, the samples are (14,14), (86,14), (14,86)
     * and (86,86).
     */
    public static int getEdgeColor(Bitmap bitmap) {
        if (bitmap == null) {
            return -15584170;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int inset = 0;
        while (inset < width && inset < height) {
            if (bitmap.getPixel(inset, inset) == 0) {
                inset++;
                continue;
            }
            int near = inset + 4;
            int topLeft = bitmap.getPixel(near, near);
            int farX = width - inset - 4;
            int topRight = bitmap.getPixel(farX, near);
            int farY = height - inset - 4;
            int bottomLeft = bitmap.getPixel(near, farY);
            int bottomRight = bitmap.getPixel(farX, farY);
            int maxRed = Math.max(Math.max(Color.red(topLeft), Color.red(bottomLeft)),
                    Math.max(Color.red(topRight), Color.red(bottomRight)));
            int minRed = Math.min(Math.min(Color.red(topLeft), Color.red(bottomLeft)),
                    Math.min(Color.red(topRight), Color.red(bottomRight)));
            int maxBlue = Math.max(Math.max(Color.blue(topLeft), Color.blue(bottomLeft)),
                    Math.max(Color.blue(topRight), Color.blue(bottomRight)));
            int minBlue = Math.min(Math.min(Color.blue(topLeft), Color.blue(bottomLeft)),
                    Math.min(Color.blue(topRight), Color.blue(bottomRight)));
            int maxGreen = Math.max(Math.max(Color.green(topLeft), Color.green(bottomLeft)),
                    Math.max(Color.green(topRight), Color.green(bottomRight)));
            int minGreen = Math.min(Math.min(Color.green(topLeft), Color.green(bottomLeft)),
                    Math.min(Color.green(topRight), Color.green(bottomRight)));
            if (Math.abs(maxRed - minRed) <= 5 && Math.abs(maxBlue - minBlue) <= 5 && Math.abs(maxGreen - minGreen) <= 5) {
                return topLeft;
            }
            // Only the first non-transparent inset is tested. A mismatch there, a diagonal that is
            // transparent all the way, or a null bitmap all give -15584170.
            break;
        }
        return -15584170;
    }

    /**
     * Drops each value equal to the one emitted just before it; repeats that are not adjacent
     * still pass through.
     */
    public static Flow distinctFlow(Flow source) {
        return FlowKt.distinctUntilChanged(source);
    }

    public static WrappedFlow wrapFlow(Flow source) {
        return new WrappedFlow(source);
    }

    /**
     * Flag bit 8 takes one byte off the length before the padding is subtracted. For example,
     * length 10 with flags 8 and padding 3 gives 9 - 3 = 6, while padding 10 would exceed the
     * remaining 9 and throws IllegalStateException.
     */
    public static int lengthWithoutPadding(int length, int flags, int padding) {
        if ((flags & 8) != 0) {
            length--;
        }
        if (padding <= length) {
            return length - padding;
        }
        throw new IllegalStateException("PROTOCOL_ERROR padding " + padding + " > remaining length " + length);
    }

    /**
     * Returns four floats: 1 or -1 for square, an icon scale, 1 or -1 for circle, and the agreed
     * corner color cast to float, or -1 when no corners agree. A recycled bitmap gives [-1, 1, -1,
     * -1] without reading any pixels.
     */
    public static float[] analyzeBitmapShape(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            float[] result = new float[4];
            for (int k = 0; k < 4; k++) {
                result[k] = -1.0F;
            }
            result[1] = 1.0F;
            return result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int centerX = width / 2;
        int centerY = height / 2;
        // Counts pixels with alpha of at least 200 along the middle row and down the middle
        // column.
        int horizontalCount = countOpaquePixels(pixels, width, height, 0, width, centerY, centerY);
        int verticalCount = countOpaquePixels(pixels, width, height, centerX, centerX, 0, height);
        float horizontalRatio = (float) horizontalCount / width;
        float heightF = height;
        float verticalRatio = verticalCount / heightF;
        // The shape counts as square when both opaque spans cover fractions of their axis within
        // 0.01 of each other and both above 0.45. For example, 90 of 100 pixels across and 90 of
        // 100 down give 0.9 and 0.9, which is square.
        boolean isSquare = Math.abs(horizontalRatio - verticalRatio) < 0.01F && Math.min(horizontalRatio, verticalRatio) > 0.45F;
        int min = Math.min(width, height);
        double topInset = 0.0d;
        double diagonalInset = 0.0d;
        boolean topFound = false;
        boolean diagonalFound = false;
        // Only the first half is scanned (k < centerX). Down the middle column, topInset counts
        // the leading pixels with alpha below 200. Along the main diagonal, diagonalInset holds k
        // divided by the cosine factor for the last such leading pixel. Each scan stops counting
        // at its first pixel with alpha of at least 200.
        for (int k = 0; k < min; k++) {
            if (k < centerX) {
                int topPixel = pixels[k * width + centerX];
                if (!topFound && Color.alpha(topPixel) < 200) {
                    topInset += 1.0d;
                } else {
                    topFound = true;
                }
            }
            int diagonalPixel = pixels[k * width + k];
            if (k < centerX) {
                if (!diagonalFound && Color.alpha(diagonalPixel) < 200) {
                    diagonalInset = k / Math.cos(0.7853981633974483d);
                } else {
                    diagonalFound = true;
                }
            }
        }
        double widthD = width;
        // The shape counts as a circle when half the width minus topInset, and half the width
        // scaled by the same cosine factor minus diagonalInset, both truncated to ints, differ by
        // less than 4. In other words, the edge lies about as far from the center straight up as
        // along the diagonal.
        boolean isCircle = Math.abs((int) (widthD / 2.0d - topInset) - (int) (widthD / Math.cos(0.7853981633974483d) / 2.0d - diagonalInset)) < 4;
        int halfMin = Math.min(width, height) / 2;
        int cornerColor;
        int inset = 0;
        // Runs the same four-corner test as getEdgeColor, but retries it at each inset up to half
        // the smaller side. The loop breaks with cornerColor set to the top-left sample once all
        // channel spreads are at most 5, and ends with -1 if no inset qualifies.
        while (true) {
            if (inset >= halfMin) {
                cornerColor = -1;
                break;
            }
            int right = width - inset;
            // offset is 4 unless the remaining width is 4 or less, in which case it shrinks so the
            // samples stay inside the row.
            int offset = Math.min(4, right - 1);
            if (offset > 0) {
                int near = inset + offset;
                int farX = right - offset - 1;
                int farY = height - inset - offset - 1;
                // Every sample coordinate is range-checked before the array reads, and an inset
                // that fails the check is skipped.
                if (near >= 0 && near < width && near >= 0 && near < height && farX >= 0 && farX < width && near >= 0 && near < height && near >= 0 && near < width && farY >= 0 && farY < height && farX >= 0 && farX < width && farY >= 0 && farY < height) {
                    try {
                        cornerColor = pixels[near * width + near];
                        int topRight = pixels[near * width + farX];
                        int bottomLeft = pixels[farY * width + near];
                        int bottomRight = pixels[farY * width + farX];
                        Iterable<Integer> corners = Arrays.asList(cornerColor, topRight, bottomLeft, bottomRight);
                        ArrayList<Integer> reds = new ArrayList<>(4);
                        for (Integer color : corners) {
                            reds.add(Color.red(color));
                        }
                        ArrayList<Integer> greens = new ArrayList<>(4);
                        for (Integer color : corners) {
                            greens.add(Color.green(color));
                        }
                        ArrayList<Integer> blues = new ArrayList<>(4);
                        for (Integer color : corners) {
                            blues.add(Color.blue(color));
                        }
                        int redSpread = ((Number) Collections.max(reds)).intValue() - ((Number) Collections.min(reds)).intValue();
                        int greenSpread = ((Number) Collections.max(greens)).intValue() - ((Number) Collections.min(greens)).intValue();
                        int maxBlue = ((Number) Collections.max(blues)).intValue();
                        int minBlue = ((Number) Collections.min(blues)).intValue();
                        if (redSpread <= 5 && greenSpread <= 5 && maxBlue - minBlue <= 5) {
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            inset++;
        }
        // The scale grows as the opaque span shrinks. A span of 80 on a bitmap 100 high gives 1.05
        // / 0.8 = 1.3125, or 1.70625 when the shape is a circle. Both spans are divided by the
        // height, and a zero span gives an infinite scale.
        float scale = 1.05F / (Math.min(horizontalCount, verticalCount) / heightF);
        float cornerValue = cornerColor;
        return new float[]{isSquare ? 1.0F : -1.0F, isCircle ? scale * 1.3F : scale, isCircle ? 1.0F : -1.0F, cornerValue};
    }

    /**
     * Composes the bitmap in an offscreen layer bounded by rect, and the restore then draws the
     * result. With flag 1, the bitmap is cut to shape with DST_IN, then has mask removed with
     * DST_OUT unless flag 256 is set. Without flag 1 but with flag 256 and a mask, the bitmap is
     * kept only where mask is opaque. With neither flag, the layer stays empty and nothing
     * appears. All bitmaps are drawn at the canvas origin, not at rect's corner.
     */
    public static void drawMaskedBitmap(Canvas canvas, Rect rect, Bitmap bitmap, Bitmap mask, Bitmap shape, int flags, Paint paint) {
        if (bitmap == null) {
            return;
        }
        canvas.saveLayer(new RectF(rect), paint);
        if ((flags & 1) != 0) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            if (shape != null) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(shape, 0.0f, 0.0f, paint);
            }
            if ((flags & 256) == 0 && mask != null) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
            }
        } else if ((flags & 256) != 0 && mask != null) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
        }
        // restore composites the layer onto the canvas. The paint's xfermode and shader are then
        // cleared so the caller's paint does not carry DST_IN or DST_OUT into later draws.
        canvas.restore();
        paint.setShader(null);
        paint.setXfermode(null);
    }

    /**
     * Draws a ring: a full circle as the track, then an arc starting at the top and running
     * clockwise for progress percent; 25, for example, sweeps 90 degrees. A style of 0 and any
     * other style pick different track colors.
     */
    public static Bitmap createProgressIcon(Context context, int progress, int style) {
        float dimension = context.getResources().getDimension(R.dimen.bulk_cache_icon_size);
        float center = dimension / 2.0f;
        float radius = center - 5.0f;
        int size = (int) dimension;
        Bitmap createBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint(3);
        paint.setStrokeWidth(10.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (style == 0) {
            paint.setColor(268435456);
        } else {
            paint.setColor(285212671);
        }
        canvas.drawCircle(center, center, radius, paint);
        paint.setColor(-10304927);
        // The 10-pixel stroke straddles a path inset by 5 from each edge, so both the circle and
        // the arc stay inside the square bitmap.
        float end = dimension - 5.0f;
        canvas.drawArc(new RectF(5.0f, 5.0f, end, end), -90.0f, (progress / 100.0f) * 360.0f, false, paint);
        return createBitmap;
    }

    /**
     * Logs and throws RuntimeException on any pending GL error, so a failed call stops the caller
     * at that step.
     */
    public static void checkGlError(String operation) {
        int glGetError = GLES20.glGetError();
        if (glGetError != 0) {
            Log.e("GLUtil", operation + ": glError " + glGetError);
            throw new RuntimeException(operation + ": glError " + glGetError);
        }
    }

    /**
     * Creates one texture name, binds it, sets its wrap and filter parameters, and uploads the
     * bitmap at mip level 0 with GLUtils.texImage2D. A zero name skips the upload, is logged, and
     * is passed to BindingErrors.raise; if that call returns, 0 is returned.
     */
    public static int loadGlTexture(Bitmap bitmap) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        checkGlError("glGenTextures");
        int texture = textures[0];
        if (texture != 0) {
            GLES20.glBindTexture(3553, texture);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLUtils.texImage2D(3553, 0, bitmap, 0);
            checkGlError("texImage2D");
        }
        int handle = textures[0];
        if (handle != 0) {
            return handle;
        }
        Log.e("GLUtil", "Error loading texture (empty texture handle)");
        BindingErrors.raise("Error loading texture (empty texture handle).");
        return 0;
    }

    /**
     * Creates a shader of the given GL type, sets its source and compiles it. An error reported by
     * glGetError after compiling throws through checkGlError.
     */
    public static int compileGlShader(int type, String source) {
        int glCreateShader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(glCreateShader, source);
        GLES20.glCompileShader(glCreateShader);
        checkGlError("glCompileShader");
        return glCreateShader;
    }

    /**
     * Links the two shaders into a new program and then deletes them. OpenGL keeps attached
     * shaders alive until the program no longer needs them, so the shader handles passed in must
     * not be used again.
     */
    public static int createGlProgram(int vertexShader, int fragmentShader) {
        int glCreateProgram = GLES20.glCreateProgram();
        checkGlError("glCreateProgram");
        GLES20.glAttachShader(glCreateProgram, vertexShader);
        GLES20.glAttachShader(glCreateProgram, fragmentShader);
        GLES20.glLinkProgram(glCreateProgram);
        checkGlError("glLinkProgram");
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return glCreateProgram;
    }

    /**
     * Works in three modes. When startY equals endY, it counts along that row from startX up to
     * min(endX, width). When startX equals endX, it counts down that column up to min(endY,
     * height). Otherwise it counts the rectangle. Only pixels with alpha of at least 200 count; a
     * row with alphas 255, 100, 200 and 0, for example, gives 2.
     */
    public static int countOpaquePixels(int[] pixels, int width, int height, int startX, int endX, int startY, int endY) {
        int count = 0;
        if (startY == endY) {
            int min = Math.min(endX, width);
            while (startX < min) {
                // In row mode, a row outside the bitmap yields 0 instead of reading out of range.
                if (startY >= 0 && startY < height && Color.alpha(pixels[(startY * width) + startX]) >= 200) {
                    count++;
                }
                startX++;
            }
            return count;
        } else if (startX == endX) {
            int min2 = Math.min(endY, height);
            while (startY < min2) {
                if (startX >= 0 && startX < width && Color.alpha(pixels[(startY * width) + startX]) >= 200) {
                    count++;
                }
                startY++;
            }
            return count;
        } else {
            // Rectangle mode clamps only the upper ends; the start coordinates must already be
            // inside the bitmap.
            int min3 = Math.min(endY, height);
            for (; startY < min3; startY++) {
                int min4 = Math.min(endX, width);
                for (int x = startX; x < min4; x++) {
                    if (Color.alpha(pixels[(startY * width) + x]) >= 200) {
                        count++;
                    }
                }
            }
            return count;
        }
    }
}
