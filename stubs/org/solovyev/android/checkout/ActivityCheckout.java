// Stand-in for the Checkout library (org.solovyev.android:checkout): the activity's checkout and its purchase flow.
package org.solovyev.android.checkout;

import android.app.Activity;
import android.content.Intent;

public final class ActivityCheckout extends Checkout {
    final Activity activity;
    private PurchaseFlow purchaseFlow;

    ActivityCheckout(Activity activity, Billing billing) {
        super(billing);
        this.activity = activity;
    }

    public PurchaseFlow createPurchaseFlow(RequestListener<Purchase> listener) {
        purchaseFlow = new PurchaseFlow(listener);
        return purchaseFlow;
    }

    public PurchaseFlow getPurchaseFlow() {
        if (purchaseFlow == null) {
            throw new IllegalStateException("Purchase flow doesn't exist");
        }
        return purchaseFlow;
    }

    /** No store activity is ever started here, so no result belongs to the checkout. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void stop() {
        purchaseFlow = null;
        super.stop();
    }
}
