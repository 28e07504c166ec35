/*
 * Exposes the launcher's icon-theme settings and live grid previews to other apps through the
 * ContentProvider interface. update writes one setting per URI path into launcher or shared
 * preferences, usually flushing the icon cache and raising Launcher.sThemeChanged. query reads a
 * subset of the same keys back as one-row cursors. call with "get_preview" creates a PreviewHolder
 * for each caller token and keeps it in activePreviews until releasePreview tears it down. Both
 * methods run under the provider's monitor, so the map and each holder's released flag change
 * together.
 */
package com.sp.launcher.grahpics;

import android.annotation.TargetApi;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.gardera.launcher.util.Executors;

import unnamed.FeatureFlags2;
import unnamed.IconUtils;
import unnamed.LauncherAppState;
import unnamed.LauncherUtils;
import unnamed.PreviewHolder;
import unnamed.PreviewRequest;
import unnamed.PreviewTask;
import unnamed.PrefsHelper;

@TargetApi(23)
public class GridCustomizationsProvider extends ContentProvider {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Live previews keyed by the caller's request token. The map is touched only inside code
     * synchronized on this provider.
     */
    public final ArrayMap activePreviews = new ArrayMap();

    /**
     * Calling this twice for the same holder does nothing the second time, because of the released
     * flag. On R and later it undoes the death link made in call, then queues a PreviewTask built
     * with 0 on the main executor. The map entry is removed only if it still points at this
     * holder, so releasing an old holder never drops a newer one registered for the same token.
     */
    public final synchronized void releasePreview(PreviewHolder ph) {
        if (ph != null) {
            if (!ph.released) {
                ph.released = true;
                if (FeatureFlags2.ATLEAST_R) {
                    ph.request.token.unlinkToDeath(ph, 0);
                }
                Executors.MAIN_EXECUTOR.execute(new PreviewTask(ph.request, 0));
                if (activePreviews.get(ph.request.token) == ph) {
                    activePreviews.remove(ph.request.token);
                }
            }
        }
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        // Any method other than get_preview gets a null result.
        if (!"get_preview".equals(method)) {
            return null;
        }

        synchronized (this) {
            PreviewHolder ph = null;
            try {
                // Building the request from the extras can throw. The catch below then logs the
                // error and returns null with nothing registered.
                PreviewRequest request = new PreviewRequest(getContext(), extras);
                // Only allow one live preview instance per caller.
                releasePreview((PreviewHolder) activePreviews.get(request.token));

                ph = new PreviewHolder(this, request);
                activePreviews.put(request.token, ph);
                // Preview work is posted to the model executor with 1, and the reply bundle is
                // returned without waiting for it.
                LauncherModel.MODEL_EXECUTOR.post(new PreviewTask(request, 1));

                Bundle b = new Bundle();
                // Only on R and later is the holder linked to the death of the caller's token and
                // a surface package returned. Earlier versions get only the callback.
                if (FeatureFlags2.ATLEAST_R) {
                    request.token.linkToDeath(ph, 0);
                    b.putParcelable("surface_package", request.createSurfacePackage());
                }
                // The holder also serves as the Handler callback, so messages the caller sends to
                // the returned Messenger are handled by the holder on the main looper.
                Messenger m = new Messenger(new Handler(Executors.MAIN_EXECUTOR.handler.getLooper(), ph));

                Message reply = Message.obtain();
                reply.replyTo = m;
                b.putParcelable("callback", reply);
                return b;
            } catch (Exception e) {
                Log.e("GridCustom_Provider", "Unable to generate preview", e);
                // A holder already put in the map is released on failure, which also removes its
                // map entry.
                if (ph != null) {
                    releasePreview(ph);
                }
                return null;
            }
        }
    }

    /**
     * Each path writes a fixed preference key. The _preview paths store into separate keys and
     * never set Launcher.sThemeChanged, so only the non-preview writes mark the theme as changed.
     */
    @Override
    public final int update(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {
        // Returns 1 for a handled path and 0 for an unknown one.
        switch (uri.getPath()) {
            case "/set_icon_themed":
            case "/icon_themed":
                Context context = getContext();
                // Turning themed icons on selects one fixed theme package and turning them off
                // selects the other. Both branches clear the theme file name, so query on
                // /icon_themed reports 1 only while the "on" package is current.
                boolean use = values.getAsBoolean("boolean_value");
                IconUtils.getLauncherPrefs(context).edit().putBoolean("themed_icons", use).apply();
                if (use) {
                    LauncherUtils.themePackageName = "launcher.super.p.launcher.wallpaper_adapter";
                    PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefName(context),
                            "pref_theme_package_name", "launcher.super.p.launcher.wallpaper_adapter");
                    LauncherUtils.setThemeFileName(context, "");
                } else {
                    LauncherUtils.themePackageName = "com.sp.launcher.androidL";
                    PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefName(context),
                            "pref_theme_package_name", "com.sp.launcher.androidL");
                    LauncherUtils.setThemeFileName(context, "");
                }
                // Either toggle is recorded as a user theme change and invalidates the cached
                // icons.
                PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefName(context), "pref_had_change_theme", true);
                LauncherAppState.getInstance(getContext()).iconCache.flush();
                Launcher.sThemeChanged = true;
                return 1;
            case "/icon_decorator_name":
                LauncherAppState.getInstance(getContext()).iconCache.flush();
                String name = values.getAsString("name");
                IconUtils.getLauncherPrefs(getContext()).edit().putString("theme_icon_decorator", name).commit();
                Launcher.sThemeChanged = true;
                return 1;
            case "/icon_decorator_name_preview":
                name = values.getAsString("name");
                IconUtils.getLauncherPrefs(getContext()).edit().putString("theme_icon_decorator_preview", name).commit();
                return 1;
            case "/icon_mask_name":
                LauncherAppState.getInstance(getContext()).iconCache.flush();
                name = values.getAsString("name");
                IconUtils.getLauncherPrefs(getContext()).edit().putString("theme_icon_mask", name).commit();
                Launcher.sThemeChanged = true;
                return 1;
            case "/icon_shape_name":
                name = values.getAsString("name");
                LauncherAppState.getInstance(getContext()).iconCache.flush();
                // A name of "none" turns use_icon_shape off. Any other name, null included, turns
                // it on, because TextUtils.equals treats null as unequal to "none". The internal
                // shape is reset to "none", and the name is also copied into theme_icon_shape,
                // which query reads.
                PreferenceManager.getDefaultSharedPreferences(getContext())
                        .edit()
                        .putBoolean("use_icon_shape", !TextUtils.equals(name, "none"))
                        .putString("internal_icon_shape_group", name)
                        .putString("internal_icon_shape", "none")
                        .commit();
                PrefsHelper.getInstance(getContext()).putString(PrefsHelper.getPrefName(getContext()),
                        "theme_icon_shape", name);
                Launcher.sThemeChanged = true;
                return 1;
            case "/icon_shape_name_preview":
                LauncherAppState.getInstance(getContext()).iconCache.flush();
                name = values.getAsString("name");
                PrefsHelper.getInstance(getContext()).putString(PrefsHelper.getPrefName(getContext()),
                        "theme_icon_shape_preview", name);
                return 1;
            case "/icon_back_name":
                LauncherAppState.getInstance(getContext()).iconCache.flush();
                name = values.getAsString("name");
                IconUtils.getLauncherPrefs(getContext()).edit().putString("theme_icon_back", name).commit();
                Launcher.sThemeChanged = true;
                return 1;
            case "/icon_back_name_preview":
                name = values.getAsString("name");
                IconUtils.getLauncherPrefs(getContext()).edit().putString("theme_icon_back_preview", name).commit();
                return 1;
            case "/color_cfg":
                Context context_ = getContext();
                String config = values.getAsString("string_value");
                // The overlay config is saved first. Then the cache is flushed and the overlay
                // packages are reloaded from that config with WallpaperColorWrap.systemColors.
                IconUtils.getLauncherPrefs(getContext()).edit().putString("theme_customization_overlay_packages", config).commit();
                LauncherAppState.getInstance(context_).iconCache.flush();
                LauncherAppState.getInstance(context_).iconCache.loadOverlayPackages(config, WallpaperColorWrap.systemColors, null);
                Launcher.sThemeChanged = true;
                return 1;
            case "/color_cfg_preview":
                context_ = getContext();
                String preview = values.getAsString("string_value");
                IconUtils.getLauncherPrefs(getContext()).edit().putString("theme_customization_overlay_packages_preview", preview).commit();
                return 1;
            // Accepted and reported as handled, but nothing is stored.
            case "/icon_themed_preview":
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] ignored, String selection, String[] selectionArgs, String sortOrder) {
        // Every handled path returns a one-row cursor with a single column, and unset string keys
        // read as "{}". Paths without a case here, such as /icon_mask_name and every _preview path
        // except /color_cfg_preview, return null.
        switch (uri.getPath()) {
            case "/icon_back_name": {
                MatrixCursor cursor = new MatrixCursor(new String[] { "string_value" });
                String overlay = IconUtils.getLauncherPrefs(getContext()).getString("theme_icon_back", "{}");
                MatrixCursor.RowBuilder builder = cursor.newRow();
                builder.add("string_value", overlay);
                return cursor;
            }
            case "/icon_decorator_name": {
                MatrixCursor cursor = new MatrixCursor(new String[] { "string_value" });
                String overlay = IconUtils.getLauncherPrefs(getContext()).getString("theme_icon_decorator", "{}");
                MatrixCursor.RowBuilder builder = cursor.newRow();
                builder.add("string_value", overlay);
                return cursor;
            }
            case "/icon_shape_name": {
                // Read from PrefsHelper, where update copies the shape name. The other string
                // paths read from the launcher prefs instead.
                String preview = PrefsHelper.getInstance(getContext()).getString(PrefsHelper.getPrefName(getContext()),
                        "theme_icon_shape", "{}");
                MatrixCursor cursor = new MatrixCursor(new String[] { "string_value" });
                MatrixCursor.RowBuilder builder = cursor.newRow();
                builder.add("string_value", preview);
                return cursor;
            }
            case "/get_icon_themed":
            case "/icon_themed": {
                boolean enabled =
                        TextUtils.equals(LauncherUtils.getThemePackageName(getContext()), "launcher.super.p.launcher.wallpaper_adapter");
                MatrixCursor c = new MatrixCursor(new String[] { "boolean_value" });
                MatrixCursor.RowBuilder b = c.newRow();
                // The boolean is sent as an integer: 1 when the current theme package is the one
                // update sets for themed icons, otherwise 0.
                b.add("boolean_value", enabled ? 1 : 0);
                return c;
            }
            case "/color_cfg_preview": {
                String overlay = IconUtils.getLauncherPrefs(getContext()).getString("theme_customization_overlay_packages_preview", "{}");
                MatrixCursor cursor = new MatrixCursor(new String[] { "string_value" });
                MatrixCursor.RowBuilder builder = cursor.newRow();
                builder.add("string_value", overlay);
                return cursor;
            }
            case "/color_cfg": {
                String overlay = IconUtils.getLauncherPrefs(getContext()).getString("theme_customization_overlay_packages", "{}");
                MatrixCursor cursor = new MatrixCursor(new String[] { "string_value" });
                MatrixCursor.RowBuilder builder = cursor.newRow();
                builder.add("string_value", overlay);
                return cursor;
            }
            default:
                break;
        }
        return null;
    }

    @Override
    public final String getType(Uri ignored) {
        // Every URI reports the same MIME type.
        return "vnd.android.cursor.dir/launcher_grid";
    }


    /**
     * Inserts and deletes change nothing: insert returns null and delete reports 0 rows.
     */
    @Override
    public final Uri insert(Uri ignored, ContentValues ignored2) {
        return null;
    }

    @Override
    public final int delete(Uri ignored, String ignored2, String[] ignored3) {
        return 0;
    }
}
