// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (the Mobile Ads SDK is not
// served): a plain frame that, when a load is asked for, takes the height of a banner and tells
// its listener onAdLoaded at once, so the app shows it as a stand-in ad. Only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "Banner ad loaded for " + adUnitId + " (" + request.getTestDevices().size() + " test device(s))");
        setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
        // Reports onAdLoaded at once and never fails, where the SDK loads over the network and
        // reports later.
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }

}
