/*
 * Checks the purchase button on home against BillingClientImpl, whose buyer cancels unless
 * setBuyerPays(true) is called. A cancelled flow changes nothing. A paid one shows a toast, hides
 * the purchase button and the banner, and stores the purchase. A purchase the billing account owns
 * but the app's preferences have lost is restored on the next click.
 */
package com.jalrorio.myelectricianpal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.BillingClientImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void buyerStopsPaying() {
        // buyerPays is static, so it is reset after every test to keep it from reaching later
        // ones.
        BillingClientImpl.setBuyerPays(false);
    }

    @Test
    public void homePurchaseBuysTheFullVersionOnlyWhenTheBuyerPays() {
        MainActivity home = Screens.home();
        home.findViewById(R.id.purchase).performClick();
        // A cancelled purchase shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertShown(home, View.VISIBLE);
        assertFalse(PurchaseManager.PurchaseStore.isPurchased(app));

        BillingClientImpl.setBuyerPays(true);
        home.findViewById(R.id.purchase).performClick();
        assertEquals("Purchased", ShadowToast.getTextOfLatestToast());
        assertShown(home, View.GONE);
        assertTrue(PurchaseManager.PurchaseStore.isPurchased(app));

        // A fresh home screen reads the stored purchase and starts with both views gone.
        assertShown(Screens.home(), View.GONE);
    }

    @Test
    public void aPurchaseOwnedButNotStoredIsRestored() {
        BillingClientImpl.setBuyerPays(true);
        Screens.home().findViewById(R.id.purchase).performClick();
        // Clears the preferences file named In App Purchase, which the test expects PurchaseStore
        // to read, so the purchase is left only in the billing account.
        app.getSharedPreferences("In App Purchase", Context.MODE_PRIVATE).edit().clear().commit();

        MainActivity home = Screens.home();
        assertShown(home, View.VISIBLE);
        // This click finds the owned purchase instead of buying again, and stores it locally.
        home.findViewById(R.id.purchase).performClick();
        assertEquals("Product already purchased", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.purchase).getVisibility());
        assertTrue(PurchaseManager.PurchaseStore.isPurchased(app));
    }

    private static void assertShown(MainActivity home, int visibility) {
        assertEquals(visibility, home.findViewById(R.id.purchase).getVisibility());
        assertEquals(visibility, home.findViewById(R.id.adView).getVisibility());
    }
}
