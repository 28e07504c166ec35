/*
 * Notifies the Android backup service that app data changed: every shared-preference change it
 * hears is forwarded as one dataChanged call on the held BackupManager.
 */
package unnamed;

import android.app.backup.BackupManager;
import android.content.SharedPreferences;

public final class BackupPrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final BackupManager backupManager;

    public BackupPrefsChangeListener(BackupManager backupManager) {
        this.backupManager = backupManager;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        this.backupManager.dataChanged();
    }
}
