// Stand-in for the Checkout library (org.solovyev.android:checkout): passes a purchase's outcome to the app's listener.
package org.solovyev.android.checkout;

public final class PurchaseFlow implements RequestListener<Purchase> {
    private final RequestListener<Purchase> listener;

    PurchaseFlow(RequestListener<Purchase> listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Purchase purchase) {
        listener.onSuccess(purchase);
    }

    @Override
    public void onError(int response, Exception e) {
        listener.onError(response, e);
    }
}
