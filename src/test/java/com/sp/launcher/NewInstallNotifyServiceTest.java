package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewInstallNotifyServiceTest {
    private static final String PKG = "com.example.fresh";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
    }

    private void install(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private ServiceController<NewInstallNotifyService> start(String pkg) {
        Intent intent = new Intent(app, NewInstallNotifyService.class).putExtra("extra_pkg", pkg);
        return Robolectric.buildService(NewInstallNotifyService.class, intent).create().startCommand(0, 1);
    }

    private static List<View> windows(Context context) {
        ShadowWindowManagerImpl wm = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    @Test
    public void newAppIsShownAndBackClosesItAndStopsTheService() throws Exception {
        install(PKG);
        // The system's package-added broadcast goes to the receiver the manifest names for it (Robolectric's own
        // delivery leaves out the filter's data scheme), which starts the service with the package.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:" + PKG));
        String receiver = app.getPackageManager().queryBroadcastReceivers(added.setPackage(app.getPackageName()), 0).get(0).activityInfo.name;
        ((android.content.BroadcastReceiver) Class.forName(receiver).getDeclaredConstructor().newInstance()).onReceive(app, added);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NewInstallNotifyService.class.getName(), started.getComponent().getClassName());
        NewInstallNotifyService service = Robolectric.buildService(NewInstallNotifyService.class, started).create().startCommand(0, 1).get();
        List<View> shown = windows(service);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof NewRecommendView);

        // Back on the recommendation sends the close broadcast the service listens for.
        shown.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(windows(service).isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void appThatCannotBeLaunchedIsNotShown() {
        NewInstallNotifyService service = start("com.example.missing").get();
        assertTrue(windows(service).isEmpty());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }
}
