package com.sp.accessibility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import com.gardera.launcher.notification.NotificationListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationAccessServiceTest {
    private Application app;
    private NotificationAccessService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The apps chosen to carry a count (MoreAppsCountActivity's setting).
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_show_badge_app", "com.example.chat;com.whatsapp").commit();
        NotificationListener.register(app);
        service = Robolectric.buildService(NotificationAccessService.class).create().get();
    }

    @After
    public void tearDown() {
        NotificationListener.unregister(app);
    }

    private static StatusBarNotification sbn(String pkg, int id, String category) {
        Notification n = new Notification();
        n.category = category;
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, Process.myUserHandle(), null, 0L);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countsPostedAndRemovedNotificationsPerChosenApp() {
        service.onNotificationPosted(sbn("com.example.chat", 1, "msg"));
        service.onNotificationPosted(sbn("com.example.chat", 2, "msg"));
        service.onNotificationPosted(sbn("com.example.other", 3, "msg"));
        idle();
        assertEquals(2, NotificationListener.getNotificationCount("com.example.chat"));
        // An app not chosen for badges gets no count.
        assertEquals(0, NotificationListener.getNotificationCount("com.example.other"));

        service.onNotificationRemoved(sbn("com.example.chat", 1, "msg"));
        idle();
        assertEquals(1, NotificationListener.getNotificationCount("com.example.chat"));
    }

    @Test
    public void whatsappNotificationWithoutCategoryIsNotCounted() {
        service.onNotificationPosted(sbn("com.whatsapp", 1, null));
        service.onNotificationPosted(sbn("com.whatsapp", 2, "msg"));
        idle();
        assertEquals(1, NotificationListener.getNotificationCount("com.whatsapp"));
    }
}
