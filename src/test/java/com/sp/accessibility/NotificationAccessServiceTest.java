package com.sp.accessibility;

import static com.gardera.launcher.notification.UnreadCountsTest.badged;
import static com.gardera.launcher.notification.UnreadCountsTest.drawnIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import com.gardera.launcher.notification.NotificationListener;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** NotificationAccessService's reports reach the home: a chosen app's icon shows its notifications. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class NotificationAccessServiceTest {
    private Application app;
    private NotificationAccessService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The apps chosen to carry a count (MoreAppsCountActivity's setting).
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_show_badge_app", HomeScreenFixture.APP + ";com.whatsapp").commit();
        service = Robolectric.buildService(NotificationAccessService.class).create().get();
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
    public void aChosenAppsIconOnTheHomeShowsItsNotifications() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        HomeScreenFixture.installWhileRunning(HomeScreenFixture.APP);
        HomeScreenFixture.installWhileRunning("com.example.other");
        service.onNotificationPosted(sbn(HomeScreenFixture.APP, 1, "msg"));
        service.onNotificationPosted(sbn(HomeScreenFixture.APP, 2, "msg"));
        service.onNotificationPosted(sbn("com.example.other", 3, "msg"));
        idle();
        assertTrue(drawnIcon(launcher, HomeScreenFixture.APP).sameAs(badged(launcher, HomeScreenFixture.APP, 2)));
        // An app not chosen for badges keeps its plain icon.
        assertTrue(drawnIcon(launcher, "com.example.other").sameAs(badged(launcher, "com.example.other", 0)));

        service.onNotificationRemoved(sbn(HomeScreenFixture.APP, 1, "msg"));
        idle();
        assertTrue(drawnIcon(launcher, HomeScreenFixture.APP).sameAs(badged(launcher, HomeScreenFixture.APP, 1)));
        service.onNotificationRemoved(sbn(HomeScreenFixture.APP, 2, "msg"));
        idle();
        assertTrue(drawnIcon(launcher, HomeScreenFixture.APP).sameAs(badged(launcher, HomeScreenFixture.APP, 0)));
    }

    @Test
    public void whatsappNotificationWithoutCategoryIsNotCounted() {
        service.onNotificationPosted(sbn("com.whatsapp", 1, null));
        service.onNotificationPosted(sbn("com.whatsapp", 2, "msg"));
        idle();
        assertEquals(1, NotificationListener.getNotificationCount("com.whatsapp"));
    }
}
