/*
 * Wraps one interstitial ad. Set the unit id, call loadAd with the shared test device ids, then
 * call show. release drops the ad, so it must be the last call.
 */
package com.cydera.flytube.advertise;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressWarnings("unused")
public class InterstitialAdLoader {

    protected InterstitialAd interstitialAd;

    public InterstitialAdLoader(Context context) {
        interstitialAd = new InterstitialAd(context);
    }

    public InterstitialAdLoader setAdUnitId(String adUnitId) {
        interstitialAd.setAdUnitId(adUnitId);
        return this;
    }

    public void loadAd() {
        try {
            AdRequest.Builder builder = new AdRequest.Builder();
            for (String testDeviceId : TestDeviceIds.testDeviceIds) {
                builder.addTestDevice(testDeviceId);
            }

            // Exceptions are dropped here, so a failed load leaves isLoaded false and a later show
            // does nothing.
            interstitialAd.loadAd(builder.build());
        } catch (Exception ignored) {
        }
    }

    public void show() {
        // Shows only when interstitialAd.isLoaded() is true; otherwise the call does nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void release() {
        interstitialAd = null;
    }

}
