// Stand-in for the Checkout library (org.solovyev.android:checkout): product types.
package org.solovyev.android.checkout;

public final class ProductTypes {
    public static final String IN_APP = "inapp";
    public static final String SUBSCRIPTION = "subs";

    private ProductTypes() {
    }
}
