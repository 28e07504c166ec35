package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Names of the launcher's files and the folders it keeps themes, backups and pictures in. */
public final class LauncherFiles {
    /** The launcher's database file. */
    public static final String NAME = "launcher.db";
    private static String sLauncherDir;
    private static String sInternalDir;

    private LauncherFiles() {
    }

    /** Sets the folders from the context (its files dir for what the app keeps to itself). */
    public static void init(Context context) {
        sInternalDir = context.getFilesDir().getAbsolutePath();
        File external = context.getExternalFilesDir(null);
        sLauncherDir = external != null ? external.getAbsolutePath() : sInternalDir;
    }

    public static String getLauncherDir() {
        if (sLauncherDir == null) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.SPLauncher";
        }
        return sLauncherDir;
    }

    public static String getBackupsDir() {
        return getLauncherDir() + "/backup";
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }
}
