// Stand-in for Play Billing's client internals (com.android.billingclient:billing): the answer given when a request times out.
package unnamed;

import com.android.billingclient.api.BillingResult;

public final class BillingDefaults {
    public static final BillingResult DEFAULT_TARGET = BillingResults.serviceTimeout;

    private BillingDefaults() {
    }
}
