// Stand-in for Firebase Analytics (no analytics service here), under the shrunk names that its
// caller uses. Either path logs the event to the Android log through ft.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.ft;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** Whether events go through the measurement SDK (b) rather than the in-app logger (a). */
    public boolean c;
    public final Sdk b = new Sdk();
    public final Measurement a = new Measurement();

    private final ft logger = new ft();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    public final class Sdk {
        public void a(String origin, String name, Bundle params, boolean fromApp) {
            logger.a(origin == null ? "app" : origin, name, params, fromApp, true, logger.l().a());
        }
    }

    public final class Measurement {
        public ft d() {
            return logger;
        }
    }
}
