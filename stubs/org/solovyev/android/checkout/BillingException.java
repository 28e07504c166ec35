// Stand-in for the Checkout library (org.solovyev.android:checkout): a request that the store refused.
package org.solovyev.android.checkout;

public final class BillingException extends Exception {
    public final int response;

    public BillingException(int response) {
        super("Billing response " + response);
        this.response = response;
    }
}
