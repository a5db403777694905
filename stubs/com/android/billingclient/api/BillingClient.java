// Stand-in for the billing library (no store here), under the names that its callers use.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public abstract class BillingClient {

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public static final class Builder {
        /** The context. */
        public Context a;
        /** Child-directed and under-age-of-consent settings. */
        public int b;
        public int c;
        /** Whether pending purchases are enabled. */
        public boolean d;
        public PurchasesUpdatedListener e;

        public Builder(Context context, byte unused) {
            a = context;
        }
    }
}
