/*
 * Application subclass that keeps the application context in a static field when the app starts.
 * It also sets up the crash screen to show the app logo.
 */
package ru.calvovo.www.pressindex;

import android.app.Application;
import android.content.Context;

import cat.ereza.customactivityoncrash.config.CaocConfig;

public class MvdPressindexApp extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned here, so getContext returns null until onCreate has run.
        sContext = getApplicationContext();
        initCrashActivity();
    }

    public static Context getContext() {
        return sContext;
    }

    private void initCrashActivity() {
        CaocConfig.Builder.create()
                .errorDrawable(R.drawable.img_logo)
                .apply();
    }
}
