/*
 * Keeps an open counter in its own preferences file and turns it into a show-or-skip decision.
 * incrementOpenCount raises the count. shouldShowPrompt returns true when the count is a multiple
 * of 3 and then stores 0. Both read the count through getOpenCount, which treats a missing key as
 * 1.
 */
package com.jalrorio.myelectricianpal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts app opens and tells whether a prompt should be shown, every 3rd
 * count for users who have not purchased.
 */
public final class InterstitialPolicy {

    private static String prefsName = "User Data v1";
    private static String openCountKey = "AppOpenCount";

    /** Adds one to the stored open count. */
    public static void incrementOpenCount(Context context) {
        try {
            // Read or write failures are swallowed, so the count simply stays as it was.
            int count = getOpenCount(context) + 1;
            SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            editor.putInt(openCountKey, count);
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true (and resets the counter to 0, which the caller's incrementOpenCount for this
     * same click brings to 1) when the open count is a multiple of 3.
     * Never shows if the user has purchased.
     */
    public static boolean shouldShowPrompt(Context context) {
        // A purchased user returns false without touching the counter.
        if (PurchaseManager.PurchaseStore.isPurchased(context)) return false;
        int count = getOpenCount(context);
        // From a fresh install with one increment per check, the reads are 1, 2, then 3. The third
        // read shows the prompt and stores 0, the next increment writes 1, and the cycle repeats.
        boolean show = count % 3 == 0;
        if (show) {
            SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            editor.putInt(openCountKey, 0);
            editor.apply();
        }
        return show;
    }

    private static int getOpenCount(Context context) {
        try {
            // A missing key or any exception yields 1, so the first check after install never
            // shows.
            if (context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).contains(openCountKey)) {
                return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(openCountKey, 1);
            }
        } catch (Exception ignored) {
        }
        return 1;
    }
}
