// Stand-in for the Checkout library (org.solovyev.android:checkout): a purchase never goes through unless a test set the stand-in paid.
package org.solovyev.android.checkout;

public final class BillingRequests {
    BillingRequests() {
    }

    public int purchase(String product, String sku, String payload, PurchaseFlow purchaseFlow) {
        if (Billing.paid) {
            purchaseFlow.onSuccess(new Purchase(sku, Purchase.State.PURCHASED));
        } else {
            purchaseFlow.onError(ResponseCodes.BILLING_UNAVAILABLE, new BillingException(ResponseCodes.BILLING_UNAVAILABLE));
        }
        return 0;
    }
}
