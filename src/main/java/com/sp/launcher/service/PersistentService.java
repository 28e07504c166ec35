/*
 * Keeps a started service alive by asking the system to restart it if killed and, on older
 * platforms, running it in the foreground; it offers no binding.
 */
package com.sp.launcher.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class PersistentService extends Service {
    @Override public final int onStartCommand(Intent intent, int flags, int startId) {
        // Below API 18 an empty notification keeps the service in the foreground
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(42, new Notification());
        }
        // After a kill the system recreates the service and may pass a null intent, which is
        // harmless because the intent is unused.
        return START_STICKY;
    }

    /**
     * Returning null refuses every bind request.
     */
    @Override public final IBinder onBind(Intent intent) { return null; }
}
