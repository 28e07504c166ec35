// Stand-in for Play Billing's client internals (com.android.billingclient:billing): the fixed answers the client gives without a store.
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class BillingResults {
    public static final BillingResult ok = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.OK).build();
    public static final BillingResult error = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.ERROR).setDebugMessage("Billing service unavailable on device.").build();
    public static final BillingResult alreadyConnecting = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).setDebugMessage("Client is already in the process of connecting to billing service.").build();
    public static final BillingResult clientClosed = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).setDebugMessage("Client was already closed and can't be reused. Please create another instance.").build();
    public static final BillingResult serviceTimeout = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT).setDebugMessage("Timeout communicating with service.").build();
    public static final BillingResult serviceUnavailable = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).setDebugMessage("Billing service unavailable on device.").build();

    private BillingResults() {
    }
}
