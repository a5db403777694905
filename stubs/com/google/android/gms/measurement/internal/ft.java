// Stand-in for the analytics event logger (no analytics service here), under the shrunk names
// that its caller uses: it writes each event's name and parameters to the Android log.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.Log;

public final class ft {

    private final Clock clock = new Clock();

    public void a(String origin, String name, Bundle params, boolean fromApp, boolean checkOrigin, long timestamp) {
        StringBuilder event = new StringBuilder("Logging event (").append(origin).append("): ").append(name);
        for (String key : params.keySet()) {
            event.append(", ").append(key).append('=').append(params.get(key));
        }
        Log.i("FA", event.append(" at ").append(timestamp).toString());
    }

    public Clock l() {
        return clock;
    }

    public static final class Clock {
        /** The current time in milliseconds. */
        public long a() {
            return System.currentTimeMillis();
        }
    }
}
