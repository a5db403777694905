// Stand-in for the ads SDK's interstitial (no ad network here): loadAd makes one ad ready at once;
// showing it uses it up, and its closing reaches the listener's d() later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    /** The ad as its callers reach it: a() tells whether one is loaded, c() shows it. */
    public final Ad a = new Ad();

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The SDK throws if no ad unit ID is set and loads asynchronously; here the ad is ready at
     * once.
     */
    public void loadAd(AdRequest request) {
        a.loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public final class Ad {
        private boolean loaded;

        public boolean a() {
            return loaded;
        }

        public void c() {
            if (!loaded) {
                return;
            }
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.d();
                }
            });
        }
    }
}
