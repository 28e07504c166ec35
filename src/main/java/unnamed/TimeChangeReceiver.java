package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * TimeChangeReceiverRegistry's one receiver: hands a date change (DATE_CHANGED) or a time change
 * (TIME_SET, TIMEZONE_CHANGED) to every clock widget still registered, on the main thread.
 */
public final class TimeChangeReceiver extends BroadcastReceiver {
    public final int kind;

    public TimeChangeReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = "android.intent.action.DATE_CHANGED".equals(intent.getAction()) ? 0 : 1;
        ArrayList<WeakReference> refs;
        synchronized (TimeChangeReceiverRegistry.listeners) {
            refs = new ArrayList<WeakReference>(TimeChangeReceiverRegistry.listeners);
        }
        for (WeakReference ref : refs) {
            WidgetCallbacks listener = (WidgetCallbacks) ref.get();
            if (listener != null) {
                TimeChangeReceiverRegistry.mainHandler.post(new TimeChangeRunnable(listener, type));
            }
        }
    }
}
