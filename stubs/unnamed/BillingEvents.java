// Stand-in for Play Billing's client internals (com.android.billingclient:billing): the log event of a billing step, as text.
package unnamed;

import com.android.billingclient.api.BillingResult;

public final class BillingEvents {
    private BillingEvents() {
    }

    public static String create(int reason, int operation, BillingResult result) {
        return "billing event " + reason + " op " + operation + " code " + result.getResponseCode();
    }
}
