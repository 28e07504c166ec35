/*
 * Listens for status-bar notifications and turns each post or removal into app broadcasts. One
 * broadcast carries the notification's package and icon id when notification icons are enabled;
 * the other asks to add or remove the app badge for that package. onNotificationPosted and
 * onNotificationRemoved share the phoneNotified flag, so a matching phone notification posted
 * earlier makes the next phone removal get swallowed. The enabled setting is read once in
 * onCreate.
 */
package com.sp.accessibility;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.sp.launcher.IntentUtils;
import com.sp.launcher.setting.preferences.BadgeSettings;

public class NotificationAccessService extends NotificationListenerService {

    public static final String className = NotificationAccessService.class.getName();

    /**
     * Snapshot of the icon setting taken in onCreate; a later change to the setting is not seen
     * until the service is created again.
     */
    private boolean isEnabled;

    /**
     * Set when the phone package posts its matching-icon notification, and cleared by the first
     * phone removal, which that removal then suppresses.
     */
    private boolean phoneNotified = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isEnabled = BadgeSettings.isNotificationIconEnabled(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        if (sbn == null) return;

        Notification n = sbn.getNotification();

        if (n == null) return;

        String packageName = sbn.getPackageName();
        if (isEnabled) {
            // Phone filtering applies only while icons are enabled; when they are disabled, phone
            // notifications fall through to the badge check like any other package.
            if (packageName.equals("com.android.phone")) {
                // 电话通知只处理指定图标的那一条
                if (n.icon == 2130837687) {
                    // Recording this lets onNotificationRemoved ignore the next phone removal; the
                    // else branch returns from the whole method, so the badge step below is
                    // skipped as well.
                    phoneNotified = true;
                } else return;
            }
            Bitmap largeIcon = n.largeIcon;
            // The icon broadcast goes out through the application context with the package name
            // and the raw small-icon id.
            Intent intent = new Intent("launcher.super.p.launcher.CHANGE_NOTIFICATION");
            intent.putExtra("extra_notification_package", packageName);
            intent.putExtra("extra_notification_icon_id", n.icon);
            getApplicationContext().sendBroadcast(intent);
        }

        String pn = BadgeSettings.getBadgePackages(this);
        // On Lollipop and later, WhatsApp notifications with no category end the method before the
        // badge check, so they never add a badge.
        if (TextUtils.equals("com.whatsapp", packageName) && IntentUtils.ATLEAST_LOLLIPOP) {
            try {
                if (n.category == null) {
                    return;
                }
            } catch (Exception e) {//ignored
            }
        }
        // Membership is a plain substring test on the stored package string.
        if (pn.contains(packageName)) {
            Intent intent = new Intent(getPackageName() + ".update_app_badge_action");
            intent.putExtra("extra_package_name", packageName);
            intent.putExtra("extra_add_badge", true);
            intent.putExtra("extra_remove_badge", false);
            sendBroadcast(intent);
        }

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (sbn == null || sbn.getNotification() == null) return;
        String packageName = sbn.getPackageName();

        if (isEnabled) {
            /**
             * 移除电话通知时，只需要响应第二次移除。
             */
            if (packageName.equals("com.android.phone")  && phoneNotified) {
                // This early return also skips the badge-removal broadcast below, so a suppressed
                // phone removal changes neither the icon nor the badge.
                phoneNotified = false;
                return;
            }
            Intent intent = new Intent("launcher.super.p.launcher.CHANGE_NOTIFICATION");
            intent.putExtra("extra_notification_package", packageName);
            intent.putExtra("extra_notification_icon_clean", true);
            getApplicationContext().sendBroadcast(intent);
        }

        String pn = BadgeSettings.getBadgePackages(this);
        // Unlike posting, removal sends the remove-badge broadcast for every package that reaches
        // here, whatever the badge package list holds.
        Intent intent = new Intent(getPackageName() + ".update_app_badge_action");
        intent.putExtra("extra_package_name", packageName);
        intent.putExtra("extra_add_badge", false);
        intent.putExtra("extra_remove_badge", true);
        sendBroadcast(intent);
    }
}
