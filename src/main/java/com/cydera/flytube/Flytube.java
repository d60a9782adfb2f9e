package com.cydera.flytube;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * Application class; onCreate runs once per process, before any activity is created.
 */
public class Flytube extends MultiDexApplication {

    /**
     * @return whether ads may be shown
     */
    public static boolean adsEnabled() {
        // Always true, so callers' ad checks depend only on purchases.
        return true;
    }

    /**
     * @return whether analytics is enabled
     */
    public static boolean analyticsEnabled() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());
    }

}
