package com.sp.launcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.LinkedHashMap;

/**
 * Debug service that keeps the processes it is asked to track (action START_TRACKING with extras
 * pid and name) for the memory watcher.
 */
public class MemoryTracker extends Service {
    public static final String ACTION_START_TRACKING = "com.sp.launcher.action.START_TRACKING";
    public static int initMarker;
    public final LinkedHashMap<Integer, String> tracked = new LinkedHashMap<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_START_TRACKING.equals(intent.getAction())) {
            int pid = intent.getIntExtra("pid", -1);
            if (pid > 0) {
                tracked.put(pid, intent.getStringExtra("name"));
                initMarker++;
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
