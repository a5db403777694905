// Stand-in for the billing library (no store here), under the names that its callers use.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class SkuDetails {
    /** The product as JSON: productId and type. */
    public JSONObject a;

    public SkuDetails(JSONObject json) {
        a = json;
    }

    /** The product id. */
    public String a() {
        return a.optString("productId");
    }
}
