package com.gardera.launcher.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CallLog;

import androidx.core.content.ContextCompat;

import com.sp.launcher.Launcher;
import com.sp.launcher.setting.preferences.BadgeSettings;

import java.util.Arrays;

import unnamed.LauncherShortcutInfo;
import unnamed.LauncherUtils;

/**
 * The counts on the home's icons while the launcher runs: the new missed calls of the call log on
 * the missed-call app's icons and the unread messages of the SMS inbox on the SMS app's, the apps
 * Settings > Notifications picked for its two counters, and on each badge app's icons its
 * notifications as NotificationListener counts NotificationAccessService's reports. The counters'
 * ACTION_UPDATE_UNREAD and ACTION_UNREAD_UPDATE_APP, and a change of the call log or the inbox,
 * count again; the launcher then draws its icons again (Launcher.refreshBadges).
 */
public final class UnreadCounts extends BroadcastReceiver {
    private static final Uri SMS = Uri.parse("content://sms");
    private static int missedCalls;
    private static int unreadSms;

    private final Launcher launcher;
    private final ContentObserver observer;

    private UnreadCounts(Launcher launcher) {
        this.launcher = launcher;
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                update();
            }
        };
    }

    /** Counts and listens until unregister; the notification counts redraw the launcher's icons. */
    public static UnreadCounts register(Launcher launcher) {
        UnreadCounts counts = new UnreadCounts(launcher);
        IntentFilter filter = new IntentFilter("com.sp.launcher.ACTION_UPDATE_UNREAD");
        filter.addAction("com.sp.launcher.ACTION_UNREAD_UPDATE_APP");
        ContextCompat.registerReceiver(launcher, counts, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        launcher.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, counts.observer);
        launcher.getContentResolver().registerContentObserver(SMS, true, counts.observer);
        NotificationListener.setNotificationsChangedListener(launcher::refreshBadges);
        counts.update();
        return counts;
    }

    public void unregister() {
        launcher.unregisterReceiver(this);
        launcher.getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update();
    }

    /** Counts the new missed calls and the unread messages again, and redraws the icons. */
    public void update() {
        missedCalls = count("pref_more_missed_call_count", "android.permission.READ_CALL_LOG", CallLog.Calls.CONTENT_URI,
                CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.NEW + " = ?", String.valueOf(CallLog.Calls.MISSED_TYPE), "1");
        unreadSms = count("pref_more_unread_sms_count", "android.permission.READ_SMS", Uri.withAppendedPath(SMS, "inbox"), "read = ?", "0");
        launcher.refreshBadges();
    }

    /** The rows that match, while the counter is on and its source may be read; else 0. */
    private int count(String counter, String permission, Uri uri, String selection, String... args) {
        if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean(counter, false)
                || launcher.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        try (Cursor cursor = launcher.getContentResolver().query(uri, new String[]{"_id"}, selection, args, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /** The count the item's icon on a page or in the dock shows; 0 for the plain icon. */
    public static int getCount(Context context, LauncherShortcutInfo info) {
        String pkg = info.getPackageName2();
        int count = 0;
        if (isCounterApp(context, "pref_more_missed_call_count", info)) count = missedCalls;
        if (isCounterApp(context, "pref_more_unread_sms_count", info)) count = Math.max(count, unreadSms);
        if (Arrays.asList(BadgeSettings.getBadgePackages(context).split(";")).contains(pkg)) {
            count = Math.max(count, NotificationListener.getNotificationCount(pkg));
        }
        return count;
    }

    /** The counter is on and its app ("package;class;label;") is the item's. */
    private static boolean isCounterApp(Context context, String counter, LauncherShortcutInfo info) {
        String[] app = LauncherUtils.getNotificationPrefString(context, counter + "_string").split(";");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(counter, false)
                && app.length > 1 && app[0].equals(info.getPackageName2()) && app[1].equals(info.getTargetClassName());
    }
}
