/*
 * Runs once at application start and enables AppCompat's loading of vector drawables from
 * resources.
 */
package com.jalrorio.myelectricianpal;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
