package rounded.corners.roundcorner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rounded.corners.roundcorner.util.Prefs;

/** The process-start work (MyApplication.onProcessStart, called by the program's Application). */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void processStartStartsTheServiceWhenTheCornersAreOn() {
        Prefs.setEnabled(app, true);
        MyApplication.onProcessStart(app);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RadiusCornerService.class.getName(), started.getComponent().getClassName());
        assertEquals(app.getPackageName() + ".action_show_notification_and_corner", started.getAction());
    }

    @Test
    public void processStartLeavesTheServiceAloneWhenTheCornersAreOff() {
        MyApplication.onProcessStart(app);

        assertNull(shadowOf(app).getNextStartedService());
    }
}
