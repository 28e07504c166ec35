// Stand-in for Google Play Billing (com.android.billingclient:billing): a request's answer code.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    static BillingResult of(int responseCode) {
        return new BillingResult(responseCode);
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return responseCode == 0 ? "" : "Google Play Billing is not part of this build";
    }
}
