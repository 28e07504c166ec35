// Stand-in for Google Play Billing (com.android.billingclient:billing): an owned product, as the store's JSON.
package com.android.billingclient.api;

public final class Purchase {
    private final String originalJson;

    private Purchase(String originalJson) {
        this.originalJson = originalJson;
    }

    static Purchase owned(String productId) {
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":0}");
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
