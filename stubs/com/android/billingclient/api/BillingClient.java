// Stand-in for Google Play Billing (com.android.billingclient:billing): no store here, so setup answers BILLING_UNAVAILABLE and nothing is owned; only a test may set it paid.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {
    /** Set only by a test (setPaidForTest): nothing in the program, no key, setting or date sets it. */
    static boolean paid;
    /** What the purchase flow bought while paid, by product type; a test's setPaidForTest starts anew. */
    private static final Map<String, List<Purchase>> purchased = new HashMap<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test-only: makes the store answer and sell; what it sold is then reported as owned. */
    public static void setPaidForTest(boolean value) {
        paid = value;
        purchased.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = paid;
        stateListener.onBillingSetupFinished(BillingResult.of(paid ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product product : params.products) {
                details.add(new ProductDetails(product.productId, product.productType));
            }
        }
        responseListener.onProductDetailsResponse(BillingResult.of(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED), Collections.<Purchase>emptyList());
            return;
        }
        // Paid: what the purchase flow bought of this type is owned.
        List<Purchase> owned = new ArrayList<>();
        if (purchased.containsKey(params.productType)) {
            owned.addAll(purchased.get(params.productType));
        }
        responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK), owned);
    }

    /** Unpaid, no purchase screen opens; paid, the product is bought at once and reported to the listener. */
    public BillingResult launchBillingFlow(android.app.Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        List<Purchase> bought = new ArrayList<>();
        bought.add(Purchase.owned(params.productId));
        if (!purchased.containsKey(params.productType)) {
            purchased.put(params.productType, new ArrayList<Purchase>());
        }
        purchased.get(params.productType).add(bought.get(0));
        BillingResult ok = BillingResult.of(BillingResponseCode.OK);
        if (listener != null) {
            listener.onPurchasesUpdated(ok, bought);
        }
        return ok;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
