/*
 * Process-wide registry of widget callbacks that care about clock changes. The first register call
 * creates a main-thread handler and one broadcast receiver for time set, date changed and time
 * zone changed, registered on the application context. Listeners are held as weak references in a
 * shared list, and the registered flag records whether any have been added.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TimeChangeReceiverRegistry
{
    public static TimeChangeReceiver receiver;
    public static boolean registered;
    public static Handler mainHandler;
    public static final ArrayList listeners = new ArrayList();

    public static void register(Context context, WidgetCallbacks listener) {
        if (context != null) {
            if (receiver == null) {
                mainHandler = new Handler(Looper.getMainLooper());
                if (receiver == null) {
                    // The receiver is registered on the application context, so it is not tied to
                    // the calling component's lifetime.
                    Context appContext = context.getApplicationContext();
                    TimeChangeReceiver newReceiver = new TimeChangeReceiver(1);
                    receiver = newReceiver;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.intent.action.TIME_SET");
                    filter.addAction("android.intent.action.DATE_CHANGED");
                    filter.addAction("android.intent.action.TIMEZONE_CHANGED");
                    try {
                        // Exported, so the system's time broadcasts can reach the receiver.
                        ContextCompat.registerReceiver(appContext, newReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
                    } catch (Exception e) {
                        // A failed registration is only logged; the receiver field stays set, so
                        // later calls do not retry.
                        e.printStackTrace();
                    }
                }
            }
            Objects.toString(listener);
            synchronized (listeners) {
                // Entries matching the predicate are removed before the new weak reference is
                // added, all under the list's lock.
                listeners.removeIf(new ListenerPredicate(listener, 1));
                // A weak reference does not keep its listener alive; once that listener is
                // collected, the entry returns null.
                listeners.add(new WeakReference(listener));
            }
            if (!registered) {
                registered = true;
            }
        }
    }

    public static void unregister(WidgetCallbacks listener) {
        Objects.toString(listener);
        synchronized (listeners) {
            listeners.removeIf(new ListenerPredicate(listener, 0));
        }
        // Clears the flag once removal has left the list empty.
        if (MiscHelpers.isNullOrEmpty(listeners)) {
            registered = false;
        }
    }
}
