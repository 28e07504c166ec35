package com.sp.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BackgroundTask;

/**
 * Takes apps' requests to put a shortcut on the home screen (INSTALL_SHORTCUT). Each request is
 * read on the worker thread (BackgroundTask 24) and queued under "apps_to_install"
 * (ShortcutUtils) until the launcher places it. LOCK guards that queue.
 */
public class InstallShortcutReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    public static final Object LOCK = new Object();
    /** The same lock, as the request reader names it. */
    public static final Object queueLock = LOCK;
    /** While set (during a drag or a bind), queued shortcuts wait instead of being placed. */
    public static volatile boolean installQueueDisabled;
    /** Set while the queue is being placed. */
    public static volatile boolean processing;

    @Override
    public void onReceive(Context context, Intent data) {
        if (data == null || !ACTION_INSTALL_SHORTCUT.equals(data.getAction())) {
            return;
        }
        LauncherModel.runOnWorkerThread(new BackgroundTask(24, data, context.getApplicationContext()));
    }
}
