/*
 * Backup agent whose onCreate adds no helpers, so it backs nothing up.
 */
package com.sp.launcher;

import android.app.backup.BackupAgentHelper;

public class LauncherBackupAgentHelper extends BackupAgentHelper {
    @Override
    public final void onCreate() {
    }
}
