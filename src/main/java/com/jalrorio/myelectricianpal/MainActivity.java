/*
 * Main menu that opens the app's screens and handles ads and the full-version purchase. Each of
 * the four calculator buttons first checks interstitialAd.a.a() and
 * InterstitialPolicy.shouldShowPrompt. When both are true, it calls interstitialAd.a.c() and saves
 * its target in pendingDestination, which the listener's d() later opens; otherwise it opens the
 * screen at once. The tools, other-apps and purchase buttons never go through the interstitial.
 */
package com.jalrorio.myelectricianpal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    Context appContext;

    public InterstitialAd interstitialAd;

    /**
     * Target for d(): 0 BendMultiplier, 1 PythagorasTheoremActivity, 2 CircuitNumberColorActivity,
     * 3 OhmLaw; any other value opens nothing.
     */
    int pendingDestination = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        appContext = this;

        AdView mAdView = findViewById(R.id.adView);
        BannerAdLoader.loadAdIfAllowed(appContext, mAdView);


        // The SDK is initialised with the app id from resources before the interstitial is created
        // below.
        MobileAds.initialize(this, appContext.getResources().getString(R.string.real_app_id));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(appContext.getResources().getString(R.string.real_interstitial));

        // The first interstitial is requested only when the full version has not been purchased.
        if (!PurchaseManager.PurchaseStore.isPurchased(appContext)) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }

            @Override
            public void a(int i) {

            }

            // Requests the next interstitial, then starts the screen recorded in
            // pendingDestination; this is the only place that field is read.
            @Override
            public void d() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
                Intent intent = null;
                switch (pendingDestination) {
                    case 0:
                        intent = new Intent(MainActivity.this, BendMultiplier.class);
                        break;
                    case 1:
                        intent = new Intent(MainActivity.this, PythagorasTheoremActivity.class);
                        break;
                    case 2:
                        intent = new Intent(MainActivity.this, CircuitNumberColorActivity.class);
                        break;
                    case 3:
                        intent = new Intent(MainActivity.this, OhmLaw.class);
                        break;
                    // Returning here keeps startActivity from ever receiving a null intent.
                    default:
                        return;
                }
                startActivity(intent);
            }
        });


        findViewById(R.id.bend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass before interstitialAd.a.c() is called; if either fails,
                // the screen opens directly and pendingDestination keeps its old value.
                if (interstitialAd.a.a() && InterstitialPolicy.shouldShowPrompt(appContext)) {
                    interstitialAd.a.c();
                    pendingDestination = 0;
                } else {
                    Intent intent = new Intent(MainActivity.this, BendMultiplier.class);
                    startActivity(intent);
                }
                // Counted on every tap, whichever branch was taken.
                InterstitialPolicy.incrementOpenCount(appContext);
            }
        });

        findViewById(R.id.rolling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the bend button, with destination 1.
                if (interstitialAd.a.a() && InterstitialPolicy.shouldShowPrompt(appContext)) {
                    interstitialAd.a.c();
                    pendingDestination = 1;
                } else {
                    Intent intent = new Intent(MainActivity.this, PythagorasTheoremActivity.class);
                    startActivity(intent);
                }
                InterstitialPolicy.incrementOpenCount(appContext);
            }
        });

        findViewById(R.id.circuit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow, with destination 2.
                if (interstitialAd.a.a() && InterstitialPolicy.shouldShowPrompt(appContext)) {
                    interstitialAd.a.c();
                    pendingDestination = 2;
                } else {
                    Intent intent = new Intent(MainActivity.this, CircuitNumberColorActivity.class);
                    startActivity(intent);
                }
                InterstitialPolicy.incrementOpenCount(appContext);
            }
        });

        findViewById(R.id.calc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow, with destination 3.
                if (interstitialAd.a.a() && InterstitialPolicy.shouldShowPrompt(appContext)) {
                    interstitialAd.a.c();
                    pendingDestination = 3;
                } else {
                    Intent intent = new Intent(MainActivity.this, OhmLaw.class);
                    startActivity(intent);
                }
                InterstitialPolicy.incrementOpenCount(appContext);
            }
        });

        findViewById(R.id.tools).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens directly, with no interstitial check and no open count.
                Intent i = new Intent(appContext, ToolListActivity.class);
                startActivity(i);
            }
        });

        findViewById(R.id.otherApps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(appContext, AppListActivity.class);
                startActivity(i);

            }
        });

        // Only the purchase button is hidden at startup; whether the banner shows is left to
        // BannerAdLoader.
        if (PurchaseManager.PurchaseStore.isPurchased(appContext)) {
            hidePurchaseButton();
        }

        findViewById(R.id.purchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PurchaseManager.purchaseFullVersion(appContext, new PurchaseListener() {
                    @Override
                    public void onComplete() {
                        // After a completed purchase the banner view is hidden along with the
                        // button, without restarting the screen.
                        findViewById(R.id.adView).setVisibility(View.GONE);
                        hidePurchaseButton();
                    }
                });
            }
        });

    }

    /**
     * Besides hiding the button, relabels and disables it so it stays inert if it is ever made
     * visible again.
     */
    public final void hidePurchaseButton() {
        findViewById(R.id.purchase).setVisibility(View.GONE);
        ((Button)findViewById(R.id.purchase)).setText("Purchased");
        findViewById(R.id.purchase).setEnabled(false);
    }



}
