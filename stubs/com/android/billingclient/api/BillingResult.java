// Stand-in for the billing library (no store here), under the names that its callers use.
package com.android.billingclient.api;

public final class BillingResult {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_NOT_OWNED = 8;

    /** The response code. */
    public int a;

    public BillingResult(int responseCode) {
        a = responseCode;
    }
}
