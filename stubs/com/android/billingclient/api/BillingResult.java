// Stand-in for Google Play Billing (com.android.billingclient:billing): a request's answer code.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private String debugMessage;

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
        return debugMessage != null ? debugMessage : responseCode == 0 ? "" : "Google Play Billing is not part of this build";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int responseCode;
        private String debugMessage;

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            BillingResult result = new BillingResult(responseCode);
            result.debugMessage = debugMessage;
            return result;
        }
    }
}
