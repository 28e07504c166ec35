package com.gardera.launcher.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.service.notification.StatusBarNotification;

/**
 * What the long-press popup shows of one notification: its app, title, text and tap action.
 */
public class NotificationInfo {
    public final String packageName;
    public final String notificationKey;
    public final CharSequence title;
    public final CharSequence text;
    public final PendingIntent intent;

    public NotificationInfo(StatusBarNotification sbn) {
        packageName = sbn.getPackageName();
        notificationKey = sbn.getKey();
        Notification notification = sbn.getNotification();
        title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        intent = notification.contentIntent;
    }
}
