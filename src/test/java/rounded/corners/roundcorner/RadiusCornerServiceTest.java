package rounded.corners.roundcorner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import rounded.corners.roundcorner.util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class RadiusCornerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The corner windows the WindowManager holds. */
    static List<CornerManager.CornerView> corners(Application app) {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(WindowManager.class));
        List<CornerManager.CornerView> corners = new ArrayList<>();
        for (View view : wm.getViews()) {
            if (view instanceof CornerManager.CornerView) corners.add((CornerManager.CornerView) view);
        }
        return corners;
    }

    private Intent action(String suffix) {
        return new Intent(app, RadiusCornerService.class).setAction(app.getPackageName() + suffix);
    }

    @Test
    public void showActionDrawsFourCornersWithTheStoredRadiusAndColourAndPostsTheNotification() {
        Prefs.setEnabled(app, true);
        Prefs.setRadius(app, 30);
        Prefs.setColor(app, Color.RED);
        ServiceController<RadiusCornerService> service = Robolectric.buildService(RadiusCornerService.class,
                action(".action_show_notification_and_corner")).create().startCommand(0, 1);

        List<CornerManager.CornerView> corners = corners(app);
        assertEquals(4, corners.size());
        int size = Math.round(30 * app.getResources().getDisplayMetrics().density);
        for (CornerManager.CornerView corner : corners) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) corner.getLayoutParams();
            assertEquals(size, lp.width);
            assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, lp.type);
            assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
            assertEquals(Color.RED, corner.paint.getColor());
        }
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(app.getString(R.string.n), shadowOf(notification).getContentTitle());
        // Android 8+ drops a notification without a channel; Android 12+ refuses mutable pending intents.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        assertTrue(notification.contentIntent.isImmutable());
        // Corners on: the button offers to switch them off.
        assertEquals(app.getString(R.string.h), notification.actions[0].title.toString());
    }

    @Test
    public void notificationButtonSwitchesTheCornersOffAndTellsTheScreen() {
        Prefs.setEnabled(app, true);
        ServiceController<RadiusCornerService> service = Robolectric.buildService(RadiusCornerService.class,
                action(".action_show_notification_and_corner")).create().startCommand(0, 1);
        assertEquals(4, corners(app).size());

        service.withIntent(action(".action_toggle_corner")).startCommand(0, 2);

        assertTrue(corners(app).isEmpty());
        assertFalse(Prefs.isEnabled(app));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(app.getPackageName() + ".action_enable_corner", sent.get(sent.size() - 1).getAction());
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.i), notification.actions[0].title.toString());
    }

    @Test
    public void showActionDoesNothingWhileTheCornersAreOff() {
        ServiceController<RadiusCornerService> service = Robolectric.buildService(RadiusCornerService.class,
                action(".action_show_notification_and_corner")).create().startCommand(0, 1);

        assertTrue(corners(app).isEmpty());
        assertNull(shadowOf(service.get()).getLastForegroundNotification());
    }

    @Test
    public void onlyTheTickedCornersAreDrawn() {
        Prefs.setEnabled(app, true);
        Prefs.setSelectedCorners(app, new boolean[]{true, false, false, true});
        Robolectric.buildService(RadiusCornerService.class,
                action(".action_show_notification_and_corner")).create().startCommand(0, 1);

        List<CornerManager.CornerView> corners = corners(app);
        assertEquals(2, corners.size());
        assertEquals(CornerManager.TOP_LEFT, corners.get(0).corner);
        assertEquals(CornerManager.BOTTOM_RIGHT, corners.get(1).corner);
    }
}
