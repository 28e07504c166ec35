package com.lib.request;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import unnamed.CollectionUtil;

/**
 * Where the request library keeps what it downloads (widget, weather and icon-pack resources) and
 * the paths it remembers. Each folder lies under the app's external files folder, or its private
 * files folder when no external storage is mounted.
 */
public final class PrefUtils {
    public static final Companion Companion = new Companion();
    public static final String PREFS_NAME = "request_pref";

    /** Kotlin callers reach the folder through the class itself. */
    public static File getResDir(Context context, String name) {
        return Companion.getDir(context, name);
    }

    public static final class Companion {

        /** The folder name under the files folder, created when missing. */
        public File getDir(Context context, String name) {
            File base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
            File dir = new File(base, name);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }

        public File getResourceDir(Context context, String name) {
            return getDir(context, name);
        }

        public File getFolder(Context context, String name) {
            return getDir(context, name);
        }

        public File getPackDir(Context context, String name) {
            return getDir(context, name);
        }

        public File getCacheDir(Context context, String name) {
            return getDir(context, name);
        }

        /** widget_res/<type>/<name>: the unpacked files of one widget. */
        public File getWidgetDir(Context context, String type, String name) {
            return new File(new File(getDir(context, "widget_res"), type), name);
        }

        /** widget_res/<type>/<name>.zip: the downloaded archive of one widget. */
        public File getWidgetFile(Context context, String type, String name) {
            File dir = new File(getDir(context, "widget_res"), type);
            dir.mkdirs();
            return new File(dir, name + ".zip");
        }

        /** Remembers value under key in the library's preferences; needs the application started (CollectionUtil.init). */
        public void putString(String key, String value) {
            prefs().edit().putString(key, value).apply();
        }

        public String getString(String key, String def) {
            return prefs().getString(key, def);
        }

        private static SharedPreferences prefs() {
            return CollectionUtil.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }
}
