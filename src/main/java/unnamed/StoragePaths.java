package unnamed;

/** Paths of the launcher's own folders, as the backup dialogs name them. */
public final class StoragePaths {
    private StoragePaths() {
    }

    /** The folder the desktop backups are kept in (one folder per backup). */
    public static String getBackupDirPath() {
        return LauncherFiles.getBackupsDir();
    }
}
