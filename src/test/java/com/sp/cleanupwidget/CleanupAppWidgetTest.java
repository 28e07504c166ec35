package com.sp.cleanupwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.dalnorio.lib.battery.BatteryAppWidgetsTest;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.MiscUtils;

/** The clean-up app widget picked in the widget list: it shows the memory in use and free; a tap clears and tells how much was freed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CleanupAppWidgetTest.ProviderUpdates.class, com.gardera.launcher.widget.WidgetsFullSheetTest.SystemAppWidgetIds.class})
public class CleanupAppWidgetTest {
    /** The system's side of an update addressed to a provider: every widget of that provider takes the views. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private static final long TOTAL = 8L << 30;

    private static void setAvailable(Context context, long bytes) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = bytes;
        info.totalMem = TOTAL;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    /** The clear animates on its own thread and toasts at its end. */
    private static void awaitToast() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aClearWithMemoryFullDoesNotHoldTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("cleanup_widget_pref", 0).edit().putFloat("progress", 1f).commit();
        setAvailable(app, 0);
        app.sendBroadcast(new Intent(app, ProcessClearReceiver.class));
        long start = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
        // Both bars of the animation, 202 frames 20 ms apart, take 4 s.
        assertTrue(System.currentTimeMillis() - start < 2000);
        awaitToast();
        assertEquals(app.getString(R.string.cleaner_widget_toast_have_nothing_to_release), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePlacedWidgetShowsTheMemoryInUseAndATapClearsAndToastsWhatItFreed() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        Application app = launcher.getApplication();
        ComponentName provider = new ComponentName(launcher, CleanupWidget.class);
        int id = BatteryAppWidgetsTest.pickAppWidget(launcher, provider);
        AppWidgetManager manager = AppWidgetManager.getInstance(launcher);
        setAvailable(launcher, 6L << 30);
        // The home's start has started the toolbar's LauncherService: only the widget's start follows.
        shadowOf(app).clearStartedServices();

        // The system's update to the provider starts its service; the system creates it, and its timer refreshes the widget.
        new CleanupWidget().onReceive(launcher, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateWidgetService.class.getName(), start.getComponent().getClassName());
        ServiceController<UpdateWidgetService> service = Robolectric.buildService(UpdateWidgetService.class, start).create();
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(manager).getViewFor(id) == null && System.currentTimeMillis() < end) Thread.sleep(20);
        TextView used = shadowOf(manager).getViewFor(id).findViewById(R.id.used_mem);
        assertEquals(launcher.getString(R.string.cleaner_widget_memory_used, Formatter.formatFileSize(launcher, 2L << 30)),
                used.getText().toString());

        // A tap on the widget sends the clear broadcast to ProcessClearReceiver; after the clear 1.5 GB are in use.
        setAvailable(launcher, 13L << 29);
        shadowOf(manager).getViewFor(id).findViewById(R.id.cleaner_widget_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        awaitToast();
        service.destroy();
        // The widget's last update follows the toast on the clear's thread.
        String usedAfter = launcher.getString(R.string.cleaner_widget_memory_used, MiscUtils.formatByteSize(3L << 29));
        end = System.currentTimeMillis() + 20000;
        while (!usedAfter.equals(((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.used_mem)).getText().toString())
                && System.currentTimeMillis() < end) Thread.sleep(20);
        View shown = shadowOf(manager).getViewFor(id);
        assertEquals(usedAfter,
                ((TextView) shown.findViewById(R.id.used_mem)).getText().toString());
        assertEquals(launcher.getString(R.string.cleaner_widget_memory_free, MiscUtils.formatByteSize(13L << 29)),
                ((TextView) shown.findViewById(R.id.last_mem)).getText().toString());
        assertEquals(launcher.getString(R.string.cleaner_widget_toast_have_release, 512), ShadowToast.getTextOfLatestToast());
    }
}
