/*
 * Runs the one-time purchase of productId through the Play Billing client and records the result
 * in PurchaseStore preferences. purchaseFullVersion builds a new client on each call and connects.
 * It then queries details for productId as an inapp item and either reports an existing purchase
 * or launches the purchase screen. Purchases returned through the updates listener are
 * acknowledged, and only a successful acknowledgement marks the product purchased and calls the
 * listener. Other classes read PurchaseStore.isPurchased to decide whether to show ads and
 * prompts.
 */
package com.jalrorio.myelectricianpal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles Google Play Billing for the one-time full version purchase.
 *
 * Usage:
 *   PurchaseManager.purchaseFullVersion(context, listener);
 *   PurchaseManager.PurchaseStore.isPurchased(context);
 *   PurchaseManager.PurchaseStore.markPurchased(context);
 */
public final class PurchaseManager {

    /**
     * Compared against both the queried details and the productId field of owned purchases.
     */
    public static String productId = "com.jalrorio.myelectricianpal.fullpackage";

    /**
     * Replaced on every purchaseFullVersion call, and the callbacks below read this field rather
     * than a local.
     */
    public static BillingClient billingClient;

    /**
     * Launches the Google Play purchase flow.
     * onComplete() is called after a purchase is acknowledged or when the product
     * was already purchased.
     */
    public static void purchaseFullVersion(final Context context, final PurchaseListener listener) {

        PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

                // Shared by every acknowledgement sent from one update. A response whose
                // billingResult.a is not 0 does nothing, so nothing is stored or reported.
                final AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.a == 0) {
                            PurchaseStore.markPurchased(context);
                            Toast.makeText(context, "Purchased", Toast.LENGTH_LONG).show();
                            listener.onComplete();
                        }
                    }
                };

                // Nothing happens unless result.a is 0 and a purchase list is present.
                if (result.a == 0 && purchases != null) {
                    for (Purchase p : purchases) {
                        // a raw purchase state of 4 means pending, anything else counts as purchased
                        boolean isPurchased = (p.a.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1;
                        // A missing purchaseState defaults to 1 and counts as purchased. A missing
                        // acknowledged flag defaults to true, so such a purchase is not
                        // acknowledged. Pending and already acknowledged purchases are skipped and
                        // never reach onComplete through this path.
                        if (isPurchased && !p.a.optBoolean("acknowledged", true)) {
                            // Builds the acknowledgement params from p.a() and sends them with the
                            // shared listener.
                            AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = new AcknowledgePurchaseParams.Builder((byte)0);
                            acknowledgePurchaseParams.b = p.a();
                            AcknowledgePurchaseParams acknowledgePurchaseParams2 = new AcknowledgePurchaseParams((byte)0);
                            acknowledgePurchaseParams2.a = acknowledgePurchaseParams.a;
                            acknowledgePurchaseParams2.b = acknowledgePurchaseParams.b;
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams2, acknowledgeListener);
                        }
                    }
                }
            }
        };

        // d and e are assigned just below, so of the three checks only a null builder.a can throw
        // here.
        BillingClient.Builder builder = new BillingClient.Builder(context, (byte)0);
        builder.d = true; // enablePendingPurchases
        builder.e = purchaseListener;
        if (builder.a == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (builder.e == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (!builder.d) {
            throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
        }
        billingClient = new BillingClientImpl(builder.a, builder.b, builder.c, builder.d, builder.e);

        // The connection is asynchronous; everything after this call happens in the callbacks.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // When setup does not report 0, the call ends silently and neither the purchase
                // screen nor the listener is reached.
                if (billingResult.a == 0) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add(productId);

                    SkuDetailsParams.Builder params = new SkuDetailsParams.Builder((byte)0);
                    params.b = new ArrayList<>(skuList);
                    params.a = "inapp"; // BillingClient.SkuType.INAPP
                    SkuDetailsParams skuDetailsParams = new SkuDetailsParams();
                    skuDetailsParams.a = params.a;
                    skuDetailsParams.b = params.b;

                    billingClient.querySkuDetailsAsync(skuDetailsParams,
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                    if (billingResult.a == 0 && skuDetailsList != null) {
                                        for (SkuDetails skuDetails : skuDetailsList) {
                                            final String sku = skuDetails.a();
                                            final String price = skuDetails.a.optString("price");

                                            // Only the entry whose id equals productId is acted
                                            // on; other entries are ignored.
                                            if (productId.equals(sku)) {
                                                // hasPurchasedProduct stores an owned product as
                                                // purchased. It is then reported with a toast and
                                                // onComplete, and the method returns before any
                                                // purchase screen opens.
                                                if (hasPurchasedProduct(context, billingClient)) {
                                                    Toast.makeText(context,
                                                            "Product already purchased",
                                                            Toast.LENGTH_LONG).show();
                                                    listener.onComplete();
                                                    return;
                                                }

                                                // The flow params copy all six builder values, of
                                                // which only a is set here.
                                                BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder((byte)0);
                                                flowBuilder.a = skuDetails;
                                                BillingFlowParams flowParams = new BillingFlowParams();
                                                flowParams.a = flowBuilder.a;
                                                flowParams.b = flowBuilder.b;
                                                flowParams.c = flowBuilder.c;
                                                flowParams.d = flowBuilder.d;
                                                flowParams.e = flowBuilder.e;
                                                flowParams.f = flowBuilder.f;

                                                // The cast means context must be an Activity; any
                                                // other Context throws ClassCastException here.
                                                billingClient.launchBillingFlow((Activity) context, flowParams);
                                            }
                                        }
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Checks owned inapp purchases synchronously and returns true on the first one whose productId
     * field matches. As a side effect it stores that purchase in PurchaseStore. A purchase without
     * that field reads as an empty string and never matches, and this method never clears a stored
     * purchase.
     */
    public static boolean hasPurchasedProduct(Context context, BillingClient billingClient) {
        for (Purchase purchase : billingClient.queryPurchases("inapp").a) { // BillingClient.SkuType.INAPP
            if (purchase.a.optString("productId").equals(productId)) {
                PurchaseStore.markPurchased(context);
                return true;
            }
        }
        return false;
    }

    /* ------------------------------------------------------------------ */
    /*  Persist purchase state across restarts                             */
    /* ------------------------------------------------------------------ */

    public static final class PurchaseStore {
        /**
         * Kept in its own preferences file, apart from the open counter.
         */
        private static String prefsName = "In App Purchase";
        private static String purchasedKey = "InAppPurchaseKey";

        /**
         * Returns false when the key is absent or reading fails, so a user counts as paid only
         * after markPurchased has run.
         */
        public static boolean isPurchased(Context context) {
            try {
                if (context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).contains(purchasedKey)) {
                    return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(purchasedKey, false);
                }
            } catch (Exception ignored) {
            }
            return false;
        }

        /**
         * Writes true, and no shown code ever writes false. apply() updates the in-memory
         * preferences at once and saves to disk in the background, so isPurchased sees the change
         * straight away. Failures are swallowed.
         */
        public static void markPurchased(Context context) {
            try {
                SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                editor.putBoolean(purchasedKey, true);
                editor.apply();
            } catch (Exception ignored) {
            }
        }
    }
}
