/*
 * Each test starts at home and moves screen to screen with open. open builds the next screen from
 * the very intent that a click started, so that intent's extras reach the new screen. The clicks
 * and spinner picks rely on idle to run the main looper's queued work before anything is read.
 */
package com.jalrorio.myelectricianpal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Drives the app as its user does: from the launcher activity, click by click. */
final class Screens {

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the view and opens the screen that the click started, which must be of that class. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        // Idles first, so an intent that is started from posted work, such as after the
        // interstitial closes, can be read.
        idle();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The old screen is left as it was, and a test can keep using it after this call.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Picks the item of a spinner as the user does, and lets its listener run. */
    static void pick(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // The selection's listener runs on the main looper, so the looper must run before its
        // result is read.
        idle();
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
