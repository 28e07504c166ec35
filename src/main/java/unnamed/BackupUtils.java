package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Desktop backups of the More page: a backup is a folder under the backups folder holding a copy
 * of the launcher's database and of its settings file; restoring copies both back.
 */
public final class BackupUtils {
    private BackupUtils() {
    }

    private static File settingsFile(Context context) {
        return new File(context.getApplicationInfo().dataDir, "shared_prefs/" + context.getPackageName() + "_preferences.xml");
    }

    /** Copies the database and the settings into a new backup folder with the given name. */
    public static void backup(Context context, String name) throws IOException {
        File dir = new File(StoragePaths.getBackupDirPath(), name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        File db = context.getDatabasePath(LauncherFiles.NAME);
        if (db.exists()) {
            copy(db, new File(dir, db.getName()));
        }
        File prefs = settingsFile(context);
        if (prefs.exists()) {
            copy(prefs, new File(dir, "settings.xml"));
        }
    }

    /**
     * Puts the backup's database and settings back in place; the launcher must restart to read
     * them.
     */
    public static void restore(Context context, File backup) throws IOException {
        if (backup == null || !backup.isDirectory()) {
            throw new IOException("Not a backup: " + backup);
        }
        File db = new File(backup, LauncherFiles.NAME);
        if (db.exists()) {
            copy(db, context.getDatabasePath(LauncherFiles.NAME));
        }
        File prefs = new File(backup, "settings.xml");
        if (prefs.exists()) {
            copy(prefs, settingsFile(context));
        }
    }

    /** Deletes a file or a folder with all it holds. */
    public static boolean deleteFile(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
