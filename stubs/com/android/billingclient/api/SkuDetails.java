// Stand-in for Google Play Billing (com.android.billingclient:billing): a product the store sells, as the store's older JSON form.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    /** Its product type; the older form names none for a one-time product. */
    public String getType() {
        return json.optString("type", BillingClient.ProductType.INAPP);
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
