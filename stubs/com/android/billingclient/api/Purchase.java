// Stand-in for the billing library (no store here), under the names that its callers use.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.List;

public final class Purchase {
    /** The purchase as JSON: productId, purchaseToken, purchaseState, acknowledged. */
    public JSONObject a;

    public Purchase(JSONObject json) {
        a = json;
    }

    /** The purchase token. */
    public String a() {
        return a.optString("purchaseToken");
    }

    public static final class PurchasesResult {
        public List<Purchase> a;

        public PurchasesResult(List<Purchase> purchases) {
            a = purchases;
        }
    }
}
