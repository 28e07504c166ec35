package com.sp.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.sp.launcher.util.GoogleAnalyticsReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The system finds the program's receivers for the broadcasts they take, and its backup agent, by the manifest. */
@RunWith(RobolectricTestRunner.class)
public class ManifestReceiversTest {
    private static String receiverOf(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(intent.setPackage(app.getPackageName()), 0);
        assertEquals(intent.toString(), 1, found.size());
        return found.get(0).activityInfo.name;
    }

    @Test
    public void eachBroadcastTheProgramTakesReachesItsReceiverAndTheBackupAgentIsKnown() {
        assertEquals(InstallShortcutReceiver.class.getName(), receiverOf(new Intent(InstallShortcutReceiver.ACTION_INSTALL_SHORTCUT)));
        assertEquals(PreloadReceiver.class.getName(), receiverOf(new Intent("com.sp.launcher.action.PRELOAD_WORKSPACE")));
        assertEquals(UserInitializeReceiver.class.getName(), receiverOf(new Intent("android.intent.action.USER_INITIALIZE")));
        assertEquals(GoogleAnalyticsReceiver.class.getName(), receiverOf(new Intent("com.android.vending.INSTALL_REFERRER")));
        assertEquals(AppStateReceiver.class.getName(),
                receiverOf(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes"))));

        String agent = RuntimeEnvironment.getApplication().getApplicationInfo().backupAgentName;
        assertEquals(LauncherBackupAgentHelper.class.getName(), agent);
        Robolectric.buildBackupAgent(LauncherBackupAgentHelper.class).create();
    }
}
