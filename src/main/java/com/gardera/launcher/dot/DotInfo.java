package com.gardera.launcher.dot;

/**
 * The dot (badge) of one app's icon: how many of its notifications are showing.
 */
public class DotInfo {

    private int notificationCount;

    /** One more notification of this app is showing. */
    public void addNotification() {
        notificationCount++;
    }

    /** One of this app's notifications went away; the count never drops below zero. */
    public void removeNotification() {
        if (notificationCount > 0) {
            notificationCount--;
        }
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public boolean hasDot() {
        return notificationCount > 0;
    }
}
