// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (the Mobile Ads SDK is not
// served): the callback the app overrides. Only what the app uses.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

}
