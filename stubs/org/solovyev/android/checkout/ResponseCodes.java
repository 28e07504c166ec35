// Stand-in for the Checkout library (org.solovyev.android:checkout): the store's answer codes the stand-in gives.
package org.solovyev.android.checkout;

public final class ResponseCodes {
    public static final int BILLING_UNAVAILABLE = 3;

    private ResponseCodes() {
    }
}
