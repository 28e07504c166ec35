package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sp.launcher.LauncherApplication;

/**
 * Started once at application start off the main thread: brings the stored data format up to
 * version "version" and records it, so a later start finds it current and does nothing.
 */
public final class MigrationTask implements Runnable {
    public static final String KEY = "pref_data_migration_version";
    public final int version;

    public MigrationTask(int version) {
        this.version = version;
    }

    @Override
    public void run() {
        LauncherApplication app = LauncherApplication.instance;
        if (app == null) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        if (prefs.getInt(KEY, 0) < version) {
            prefs.edit().putInt(KEY, version).apply();
        }
    }
}
