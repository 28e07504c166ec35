package com.gardera.launcher;

import android.net.Uri;

/** The launcher provider's addresses that the library calls. */
public final class LauncherSettings {
    private LauncherSettings() {
    }

    /** The provider's settings: called with a method name and a Bundle ("value"). */
    public static final class Settings {
        public static final Uri CONTENT_URI = Uri.parse("content://com.sp.launcher.settings/settings");

        private Settings() {
        }
    }
}
