package com.cydera.flytube;

import a.a.a.a.f;

import android.support.b.e;

import com.b.a.a_2;

/**
 * Application class; onCreate runs once per process, before any activity is created.
 */
public class Flytube extends e {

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

        f.a(this, new a_2());
    }

}
