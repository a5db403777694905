/*
 * Callback with no arguments that PurchaseManager invokes once the full version is treated as
 * owned.
 */
package com.jalrorio.myelectricianpal;

public interface PurchaseListener {
    void onComplete();
}
