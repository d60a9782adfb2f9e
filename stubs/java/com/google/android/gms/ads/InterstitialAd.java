// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd (the Mobile Ads SDK is
// not served): a load makes it loaded at once; show logs the stand-in ad to android.util.Log and
// uses the load up. Only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once with no network request, unlike the SDK, which loads asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("Ads", "Interstitial ad shown for " + adUnitId);
        loaded = false;
    }

}
