package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The drag alarms: they go off once at the last time set, and not at all once cancelled. */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private int fired;

    @Test
    public void goesOffOnceAtTheLastTimeSetAndNotWhenCancelled() {
        Alarm alarm = new HoverAlarm();
        alarm.alarmListener = () -> fired++;
        alarm.setAlarm(500L);
        alarm.setAlarm(100L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(1, fired);
        assertFalse(alarm.alarmPending);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, fired);

        alarm.setAlarm(100L);
        alarm.setAlarm(300L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(1, fired);
        alarm.cancelAlarm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, fired);
    }
}
