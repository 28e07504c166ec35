package com.sp.launcher.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The update and info-center flags, kept in the app's default preferences.
 */
public final class AppPreferences {
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** A light view over the default preferences, made per call so it follows the context. */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
