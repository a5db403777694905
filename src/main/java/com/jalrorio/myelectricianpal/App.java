package com.jalrorio.myelectricianpal;

import android.app.Application;

public class App extends Application {
    @Override
    public void onCreate() {
        // Base Application setup must run before anything else in onCreate.
        super.onCreate();

        androidx.appcompat.app.e.k();
    }
}
