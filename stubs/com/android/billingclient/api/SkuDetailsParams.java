// Stand-in for the billing library (no store here), under the names that its callers use.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    /** The product type and the product ids. */
    public String a;
    public List<String> b;

    public static final class Builder {
        public String a;
        public List<String> b;

        public Builder(byte unused) {
        }
    }
}
