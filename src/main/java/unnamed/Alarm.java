package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A one-shot timer on the main thread: setAlarm(ms) (re)arms it, cancelAlarm disarms it, and when
 * it goes off the alarmListener is told.
 */
public class Alarm implements Runnable {
    public AlarmListener alarmListener;
    public boolean alarmPending;
    public long alarmTriggerTime;
    public boolean waitingForCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void setOnAlarmListener(AlarmListener listener) {
        alarmListener = listener;
    }

    /** Goes off millis from now; an armed alarm is moved to the new time. */
    public void setAlarm(long millis) {
        long now = SystemClock.uptimeMillis();
        alarmPending = true;
        long oldTriggerTime = alarmTriggerTime;
        alarmTriggerTime = now + millis;
        // A callback already due later than the new time is replaced.
        if (waitingForCallback && oldTriggerTime > alarmTriggerTime) {
            handler.removeCallbacks(this);
            waitingForCallback = false;
        }
        if (!waitingForCallback) {
            handler.postDelayed(this, alarmTriggerTime - now);
            waitingForCallback = true;
        }
    }

    public void cancelAlarm() {
        alarmPending = false;
        alarmTriggerTime = 0;
        handler.removeCallbacks(this);
        waitingForCallback = false;
    }

    public boolean alarmPending() {
        return alarmPending;
    }

    @Override
    public void run() {
        waitingForCallback = false;
        if (alarmTriggerTime == 0 || !alarmPending) return;
        long now = SystemClock.uptimeMillis();
        if (alarmTriggerTime > now) {
            // Moved later: wait for the new time.
            handler.postDelayed(this, Math.max(0, alarmTriggerTime - now));
            waitingForCallback = true;
        } else {
            alarmPending = false;
            if (alarmListener != null) alarmListener.onAlarm();
        }
    }
}
