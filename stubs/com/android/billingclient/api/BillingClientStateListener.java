// Stand-in for the billing library (no store here), under the names that its callers use.
package com.android.billingclient.api;

/**
 * Unlike the library's listener, this has no onBillingServiceDisconnected callback.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
