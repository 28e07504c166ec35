package rounded.corners.roundcorner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import rounded.corners.roundcorner.util.Prefs;

/** With protection on, the service's guard brings the corners back when the screen comes on. */
@RunWith(RobolectricTestRunner.class)
public class ProcessGuardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void screenOnRestartsTheCornerServiceUntilTheServiceEnds() {
        Prefs.setEnabled(app, true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(Prefs.KEY_PROTECT, true).commit();
        ServiceController<RadiusCornerService> service = Robolectric.buildService(RadiusCornerService.class).create();
        shadowOf(app).clearStartedServices();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(app.getPackageName() + ".action_show_notification_and_corner", started.getAction());

        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
