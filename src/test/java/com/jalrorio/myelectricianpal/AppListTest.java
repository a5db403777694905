/*
 * Checks the other-apps list opened from home: an app the package manager reports with a launcher
 * activity gets an Open link that starts that activity, and an app that is not installed gets a
 * Download link that views its Play Store page.
 */
package com.jalrorio.myelectricianpal;

import static com.jalrorio.myelectricianpal.Screens.open;
import static com.jalrorio.myelectricianpal.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    @Test
    public void installedAppsOpenAndOthersOpenTheirStorePage() {
        ComponentName resistorCode = new ComponentName("com.jalrorio.resistorcode", "com.jalrorio.resistorcode.Main");
        // Registers the resistor code app with a MAIN/LAUNCHER filter in Robolectric's package
        // manager, so it counts as installed; link1 is expected to be this app, and link2 an app
        // left unregistered.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(resistorCode);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(resistorCode, launcher);

        AppListActivity apps = open(Screens.home(), R.id.otherApps, AppListActivity.class);
        assertEquals("Open", text(apps, R.id.link1));
        assertEquals("Download", text(apps, R.id.link2));

        apps.findViewById(R.id.link1).performClick();
        // getNextStartedActivity hands back started intents in order, so each click's intent is
        // read right after that click.
        assertEquals(resistorCode, shadowOf(apps).getNextStartedActivity().getComponent());
        apps.findViewById(R.id.link2).performClick();
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.circuitnumbercolor", store.getDataString());
    }
}
