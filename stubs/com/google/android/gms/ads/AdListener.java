// Stand-in for the ads SDK's listener, under the names its callers override. Only d() is called:
// when a shown interstitial is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
