package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The notification toolbar LauncherService shows: a tool's tap changes the device's state and the toolbar redraws it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherServiceTest {
    private static Intent toolbar(int operation) {
        return new Intent("com.sp.launcher.ACTION_NOTIFICATION_TOOLBAR").putExtra("extra_tools_notify_operation", operation);
    }

    /** Whether the toolbar notification shows the given icon. */
    private static boolean shows(Context context, Notification n, int icon) {
        return shows(n.contentView.apply(context, null), context.getDrawable(icon).getConstantState());
    }

    private static boolean shows(View view, Drawable.ConstantState icon) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && ((ImageView) view).getDrawable().getConstantState() == icon) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), icon)) return true;
            }
        }
        return false;
    }

    @Test
    public void theWifiToolSwitchesWifiAndTheToolbarRedrawsItThenHides() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        ServiceController<LauncherService> controller = Robolectric.buildService(LauncherService.class, toolbar(100))
                .create().startCommand(0, 1);
        LauncherService service = controller.get();
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        assertTrue(shows(service, shadowOf(nm).getAllNotifications().get(0), R.drawable.switcher_ic_wifi_off));

        controller.withIntent(toolbar(2)).startCommand(0, 2);
        assertTrue(wifi.isWifiEnabled());
        Notification redrawn = shadowOf(nm).getAllNotifications().get(0);
        assertTrue(shows(service, redrawn, R.drawable.switcher_ic_wifi_on));
        assertFalse(shows(service, redrawn, R.drawable.switcher_ic_wifi_off));

        controller.withIntent(toolbar(101)).startCommand(0, 3);
        assertEquals(0, shadowOf(nm).size());
    }

    /** The toolbar the home's start shows: the service runs with the intent the home sent (command 100). */
    private static ServiceController<LauncherService> toolbarOfTheHome() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LauncherService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(LauncherService.class, started).create().startCommand(0, 1);
    }

    /** Taps the toolbar's "All apps": its pending intent starts the service with the tool's operation; returns what the service started. */
    private static Intent tapAllApps(ServiceController<LauncherService> controller) {
        LauncherService service = controller.get();
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        View toolbarView = shadowOf(nm).getAllNotifications().get(0).contentView.apply(service, null);
        ArrayList<View> labels = new ArrayList<>();
        toolbarView.findViewsWithText(labels, service.getString(R.string.notify_toolbar_all_apps), View.FIND_VIEWS_WITH_TEXT);
        ((View) labels.get(0).getParent()).performClick();
        controller.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theHomesStartShowsTheToolbarAndItsAllAppsOpensTheDrawer() {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        HomeScreenFixture.idle();
        Intent allApps = tapAllApps(toolbarOfTheHome());
        // The home (one task) gets the intent the service started.
        home.newIntent(allApps);
        HomeScreenFixture.idle();
        assertTrue(home.get().isAllAppsVisible());
    }

    @Test
    public void theToolbarsAllAppsStartsAClosedHomeWithItsDrawer() {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        HomeScreenFixture.idle();
        ServiceController<LauncherService> toolbar = toolbarOfTheHome();
        home.pause().stop().destroy();
        Launcher started = Robolectric.buildActivity(Launcher.class, tapAllApps(toolbar)).setup().get();
        HomeScreenFixture.idle();
        assertTrue(started.isAllAppsVisible());
    }
}
