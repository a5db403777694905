// Stand-in for the billing library (no store here), under the names that its callers use.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    /** The developer payload and the purchase token. */
    public String a;
    public String b;

    public AcknowledgePurchaseParams(byte unused) {
    }

    public static final class Builder {
        public String a;
        public String b;

        public Builder(byte unused) {
        }
    }
}
