/*
 * Checks the home screen. While the full version is unpaid, it shows seven buttons and a banner
 * ad, and every third calculator click shows an interstitial before the clicked screen opens. Once
 * a purchase is stored, both kinds of ad are gone. The interstitial is detected only by timing:
 * the third click starts no activity until the main looper is idled. Sub-screens get a titled
 * toolbar whose up arrow finishes them.
 */
package com.jalrorio.myelectricianpal;

import static com.jalrorio.myelectricianpal.Screens.open;
import static com.jalrorio.myelectricianpal.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherShowsTheHomeButtonsAndABannerWhileUnpaid() {
        MainActivity home = Screens.home();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // Launching must leave AppCompat's vector-from-resources flag on.
        assertTrue(AppCompatDelegate.isCompatVectorFromResourcesEnabled());
        for (int id : new int[] {R.id.bend, R.id.rolling, R.id.circuit, R.id.calc, R.id.tools, R.id.otherApps, R.id.purchase}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        AdView banner = home.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", banner.getText().toString());
    }

    @Test
    public void everyThirdCalculatorClickShowsTheInterstitialThenOpensTheClickedScreen() {
        MainActivity home = Screens.home();
        // Six clicks over four screens; clicks 3 and 6, where click % 3 == 2, are each the third
        // of a group of three.
        int[] buttons = {R.id.bend, R.id.rolling, R.id.circuit, R.id.calc, R.id.bend, R.id.rolling};
        Class<?>[] screens = {BendMultiplier.class, PythagorasTheoremActivity.class,
                CircuitNumberColorActivity.class, OhmLaw.class, BendMultiplier.class, PythagorasTheoremActivity.class};
        for (int click = 0; click < buttons.length; click++) {
            home.findViewById(buttons[click]).performClick();
            if (click % 3 == 2) {
                // Nothing is started at once, because the interstitial stands between the click
                // and the screen.
                assertNull("click " + (click + 1) + " shows the interstitial first", shadowOf(home).getNextStartedActivity());
                Screens.idle(); // the interstitial is closed
            }
            // After idling, the started screen must be the one just clicked.
            assertEquals(screens[click].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void paidUsersGetNoInterstitialAndNoBanner() {
        // The purchase is stored before home is built, so home already knows it when it is
        // created.
        PurchaseManager.PurchaseStore.markPurchased(RuntimeEnvironment.getApplication());
        MainActivity home = Screens.home();
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.purchase).getVisibility());
        // Three clicks in a row reach the third-click point, yet each one starts OhmLaw at once.
        for (int click = 0; click < 3; click++) {
            home.findViewById(R.id.calc).performClick();
            assertEquals(OhmLaw.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // A sub-screen opened by a paid user hides its own banner as well.
        assertEquals(View.GONE, open(home, R.id.calc, OhmLaw.class).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void subScreenToolbarShowsItsTitleHidesAddMenuAndItsUpArrowGoesBack() {
        Activity tools = open(Screens.home(), R.id.tools, ToolListActivity.class);
        Activity apps = open(Screens.home(), R.id.otherApps, AppListActivity.class);
        assertEquals("Tool List", text(tools, R.id.toolbar_title));
        assertEquals("Other Electrical Apps", text(apps, R.id.toolbar_title));
        for (Activity screen : new Activity[] {tools, apps}) {
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            assertFalse(toolbar.getMenu().findItem(R.id.add_menu).isVisible());
            // Clicking the toolbar's navigation button must finish the screen.
            upArrow(toolbar).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    /**
     * Takes the first ImageButton among the toolbar's direct children as the up arrow, and fails
     * the test when there is none.
     */
    static View upArrow(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no up arrow");
    }
}
