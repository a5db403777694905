// Stand-in for the billing library's client (no store here). The store's account is held in
// memory for the app's process. The purchase screen is not rebuilt: the buyer cancels, unless a
// test's own call to setBuyerPays(true) says that the buyer pays.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class BillingClientImpl extends BillingClient {

    /** Each app process, as its application context, has the purchases that its account owns. */
    private static final Map<Context, List<Purchase>> accounts = new WeakHashMap<>();

    private static boolean buyerPays;

    private final List<Purchase> account;
    private final PurchasesUpdatedListener listener;

    public BillingClientImpl(Context context, int childDirected, int underAgeOfConsent,
                             boolean enablePendingPurchases, PurchasesUpdatedListener listener) {
        this.account = accounts.computeIfAbsent(context.getApplicationContext(), app -> new ArrayList<>());
        this.listener = listener;
    }

    /** For tests only: whether the buyer pays in the purchase screen. */
    public static void setBuyerPays(boolean pays) {
        buyerPays = pays;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        // Setup here always finishes at once with OK, unlike the billing library, which binds to
        // the Play Store service and reports later.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResult.OK));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String productId : params.b) {
            // The details built here hold only productId and type, with no price or title, unlike
            // those the library fetches from the Play Store.
            details.add(new SkuDetails(put(new JSONObject(), "productId", productId, "type", params.a)));
        }
        detailsListener.onSkuDetailsResponse(new BillingResult(BillingResult.OK), details);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!buyerPays) {
            listener.onPurchasesUpdated(new BillingResult(BillingResult.USER_CANCELED), null);
            return new BillingResult(BillingResult.OK);
        }
        Purchase purchase = new Purchase(put(new JSONObject(), "productId", params.a.a(),
                "purchaseToken", UUID.randomUUID().toString(), "purchaseState", 0, "acknowledged", false));
        account.add(purchase);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        listener.onPurchasesUpdated(new BillingResult(BillingResult.OK), purchases);
        return new BillingResult(BillingResult.OK);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        for (Purchase purchase : account) {
            if (purchase.a().equals(params.b)) {
                put(purchase.a, "acknowledged", true);
                ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResult.OK));
                return;
            }
        }
        ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResult.ITEM_NOT_OWNED));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        // Owned purchases are read from the in-memory account as a copy, so callers cannot change
        // the account through the result.
        return new Purchase.PurchasesResult(new ArrayList<>(account));
    }

    private static JSONObject put(JSONObject object, Object... namesAndValues) {
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                object.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }
}
