// Stand-in for the billing library (no store here), under the names that its callers use.
package com.android.billingclient.api;

public final class BillingFlowParams {
    /** The product to buy, then the old product, account id, VR flow, developer id, proration mode. */
    public SkuDetails a;
    public String b;
    public String c;
    public boolean d;
    public String e;
    public int f;

    public static final class Builder {
        public SkuDetails a;
        public String b;
        public String c;
        public boolean d;
        public String e;
        public int f;

        public Builder(byte unused) {
        }
    }
}
