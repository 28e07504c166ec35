package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.QueuedWork;
import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

// The More page's desktop backup: a backup folder holds the settings file, restore puts it back.
@RunWith(RobolectricTestRunner.class)
public class BackupUtilsTest {
    private Context context;
    private File settings;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        LauncherFiles.init(context);
        settings = new File(context.getApplicationInfo().dataDir, "shared_prefs/" + context.getPackageName() + "_preferences.xml");
        // The settings the application's start saves with apply() are written before the test's own.
        QueuedWork.waitToFinish();
    }

    @Test
    public void backupKeepsTheSettingsAndRestorePutsThemBack() throws IOException {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_guesture_swipe_down", "3").commit();
        BackupUtils.backup(context, "before");
        File backup = new File(StoragePaths.getBackupDirPath(), "before");
        byte[] saved = Files.readAllBytes(new File(backup, "settings.xml").toPath());
        assertTrue(new String(saved).contains("\"pref_guesture_swipe_down\">3<"));

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_guesture_swipe_down", "0").commit();
        // The settings the application's start saves with apply() are written by then.
        QueuedWork.waitToFinish();
        BackupUtils.restore(context, backup);
        assertArrayEquals(saved, Files.readAllBytes(settings.toPath()));

        assertTrue(BackupUtils.deleteFile(backup.getPath()));
        assertFalse(backup.exists());
    }

    @Test
    public void restoringSomethingThatIsNoBackupFails() {
        assertThrows(IOException.class, () -> BackupUtils.restore(context, new File(StoragePaths.getBackupDirPath(), "missing")));
    }
}
