// Stand-in for Play Billing's client internals (com.android.billingclient:billing, whose inner client the program's hubs reach): there is no store service here, so it never connects; the events it is asked to log go to logcat.
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.util.Log;

import com.android.billingclient.api.PurchasesUpdatedListener;

public class BillingConnection {
    /** Told whether the store supports the newest in-app API level. */
    public interface SupportListener {
        void onSupported(boolean supported);
    }

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. Never 2 here. */
    public int connectionState;
    /** The bound store service; none here. */
    public BillingService service;
    public ServiceConnection serviceConnection;
    public Context context;
    public String libraryVersion = "stand-in";
    /** Where purchase updates go (the broadcast manager's listener). */
    public PurchasesUpdatedListener purchasesUpdatedListener;
    public SupportListener listener;
    /** The API levels the store answered for; all unset here. */
    public int inAppLevel;
    public boolean subscriptionsSupported;
    public boolean subscriptionsLevel5;
    public boolean supportsLevel6, supportsLevel8, supportsLevel9, supportsLevel10, supportsLevel12, supportsLevel14,
            supportsLevel15, supportsLevel16, supportsLevel17, supportsLevel18, supportsLevel19, supportsLevel20,
            supportsLevel21, supportsLevel22;

    public boolean isReady() {
        return connectionState == 2 && service != null;
    }

    public void log(Object event) {
        Log.v("BillingClient", String.valueOf(event));
    }
}
