package com.gardera.launcher.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.gardera.launcher.dot.DotInfo;

import java.util.HashMap;

/**
 * Counts, per app, the notifications com.sp.accessibility.NotificationAccessService reports with
 * its "<package>.update_app_badge_action" broadcasts (extra_add_badge / extra_remove_badge), and
 * tells the launcher, which shows the count on that app's icon.
 */
public class NotificationListener extends BroadcastReceiver {

    /** True while the counter is listening for the service's broadcasts. */
    public static boolean sConnected;
    public static boolean isConnected;

    private static NotificationListener instance;
    private static NotificationsChangedListener changedListener;
    private static final HashMap<String, DotInfo> dots = new HashMap<>();

    public interface NotificationsChangedListener {
        void onNotificationsChanged();
    }

    /** Starts counting; a second call keeps the first registration. */
    public static synchronized void register(Context context) {
        if (instance != null) {
            return;
        }
        Context app = context.getApplicationContext();
        instance = new NotificationListener();
        IntentFilter filter = new IntentFilter(app.getPackageName() + ".update_app_badge_action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(instance, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(instance, filter);
        }
        sConnected = true;
        isConnected = true;
    }

    public static synchronized void unregister(Context context) {
        if (instance != null) {
            context.getApplicationContext().unregisterReceiver(instance);
            instance = null;
        }
        sConnected = false;
        isConnected = false;
        dots.clear();
        changedListener = null;
    }

    public static void setNotificationsChangedListener(NotificationsChangedListener listener) {
        changedListener = listener;
    }

    /** The app's dot, or null when none of its notifications was ever counted. */
    public static synchronized DotInfo getDotInfo(String packageName) {
        return dots.get(packageName);
    }

    public static synchronized int getNotificationCount(String packageName) {
        DotInfo dot = dots.get(packageName);
        return dot == null ? 0 : dot.getNotificationCount();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getStringExtra("extra_package_name");
        if (packageName == null) {
            return;
        }
        synchronized (NotificationListener.class) {
            DotInfo dot = dots.get(packageName);
            if (intent.getBooleanExtra("extra_add_badge", false)) {
                if (dot == null) {
                    dot = new DotInfo();
                    dots.put(packageName, dot);
                }
                dot.addNotification();
            } else if (intent.getBooleanExtra("extra_remove_badge", false)) {
                if (dot == null) {
                    return;
                }
                dot.removeNotification();
            }
        }
        NotificationsChangedListener listener = changedListener;
        if (listener != null) {
            listener.onNotificationsChanged();
        }
    }
}
