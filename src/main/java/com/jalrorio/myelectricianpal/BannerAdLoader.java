/*
 * Hides the banner when PurchaseStore reports a purchase. Otherwise it initializes MobileAds with
 * the real_app_id string resource, shows the banner and requests a fresh ad. Nothing is cached, so
 * every call repeats both the initialize and the ad request.
 */
package com.jalrorio.myelectricianpal;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Shows or hides banner ads based on whether the user has purchased.
 * Paid users never see ads.
 */
public final class BannerAdLoader {

    public static void loadAdIfAllowed(Context context, AdView adView) {
        if (PurchaseManager.PurchaseStore.isPurchased(context)) {
            adView.setVisibility(View.GONE);
        } else {
            MobileAds.initialize(context, context.getResources().getString(R.string.real_app_id));
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
