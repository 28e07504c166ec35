package rounded.corners.roundcorner.protectprocess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the screen for its owner (MainActivity or RadiusCornerService): screen on is reported as
 * foreground gained, screen off as foreground lost, unlock as idle. Registered from the constructor;
 * stop() unregisters it.
 */
public class ProcessGuard {
    private final Context context;
    private ProcessStateListener listener;
    private boolean registered;

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ProcessStateListener l = listener;
            if (l == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_ON:
                    l.onForegroundGained();
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    l.onForegroundLost();
                    break;
                case Intent.ACTION_USER_PRESENT:
                    l.onIdle();
                    break;
                default:
                    break;
            }
        }
    };

    public ProcessGuard(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(screenReceiver, filter);
        registered = true;
    }

    public void setListener(ProcessStateListener listener) {
        this.listener = listener;
    }

    public void stop() {
        listener = null;
        if (registered) {
            registered = false;
            try {
                context.unregisterReceiver(screenReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}
