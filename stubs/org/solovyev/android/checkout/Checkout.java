// Stand-in for the Checkout library (org.solovyev.android:checkout): Checkout, its listeners and its ready callback.
package org.solovyev.android.checkout;

import android.app.Activity;

public class Checkout {
    final Billing billing;
    private boolean started;

    Checkout(Billing billing) {
        this.billing = billing;
    }

    public static ActivityCheckout forActivity(Activity activity, Billing billing) {
        return new ActivityCheckout(activity, billing);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public Inventory makeInventory() {
        return new Inventory(this);
    }

    /** Hands the requests to the listener once started; before start() nothing is reported. */
    public void whenReady(Listener listener) {
        if (!started) {
            return;
        }
        BillingRequests requests = new BillingRequests();
        listener.onReady(requests);
        listener.onReady(requests, ProductTypes.IN_APP, true);
        listener.onReady(requests, ProductTypes.SUBSCRIPTION, true);
    }

    public interface Listener {
        void onReady(BillingRequests requests);

        void onReady(BillingRequests requests, String product, boolean billingSupported);
    }

    public abstract static class EmptyListener implements Listener {
        @Override
        public void onReady(BillingRequests requests) {
        }

        @Override
        public void onReady(BillingRequests requests, String product, boolean billingSupported) {
        }
    }
}
