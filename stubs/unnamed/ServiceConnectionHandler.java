// Stand-in for Play Billing's client internals (com.android.billingclient:billing): the connection to the store service. No store is bound here, so it only hands setup results to its listener.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public class ServiceConnectionHandler implements ServiceConnection {
    public final Object lock = new Object();
    public final BillingConnection client;
    public final BillingClientStateListener listener;

    public ServiceConnectionHandler(BillingConnection client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    public void onResult(BillingResult result) {
        if (listener != null) {
            listener.onBillingSetupFinished(result);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // No store service exists in this build: a binder from elsewhere is not used.
        client.connectionState = 0;
        onResult(BillingResults.serviceUnavailable);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.connectionState = 0;
        client.service = null;
    }
}
