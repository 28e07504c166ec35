package rounded.corners.roundcorner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sp.launcher.LauncherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rounded.corners.roundcorner.util.Prefs;

/** The process-start work (MyApplication.onProcessStart), done by the program's Application, LauncherApplication. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theProgramsStartStartsTheServiceWhenTheCornersAreOn() {
        Prefs.setEnabled(app, true);
        shadowOf(app).clearStartedServices();
        // The process starts again with the corners on.
        ((LauncherApplication) app).onCreate();

        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !RadiusCornerService.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(app.getPackageName() + ".action_show_notification_and_corner", started.getAction());
    }

    @Test
    public void theProgramsStartLeavesTheServiceAloneWhenTheCornersAreOff() {
        // LauncherApplication has started; the corners are off by default.
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            assertNotEquals(RadiusCornerService.class.getName(), started.getComponent().getClassName());
        }
    }
}
