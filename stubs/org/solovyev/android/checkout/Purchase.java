// Stand-in for the Checkout library (org.solovyev.android:checkout): a purchase and its state.
package org.solovyev.android.checkout;

public final class Purchase {
    public final String sku;
    public final State state;

    Purchase(String sku, State state) {
        this.sku = sku;
        this.state = state;
    }

    public enum State {
        PURCHASED, CANCELLED, REFUNDED, EXPIRED
    }
}
