package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity through an ActionReceiver (kind 4): remembers whether the device was
 * connected, and on becoming connected tells the ConnectivityCallback held in holder.primary,
 * under the lock object in holder.secondary.
 */
public final class NetworkStateMonitor {
    public final DispatchHolder holder;
    public boolean connected;

    public NetworkStateMonitor(Context context, ConnectivityCallback callback) {
        this.holder = new DispatchHolder(0, callback, new Object());
        this.connected = isNetworkConnected(context);
    }

    /** Whether there is an active network that is connected; false when it cannot be read. */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
