package com.cydera.flytube.advertise;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {

    final Banner banner;

    BannerAdListener(Banner banner) {
        this.banner = banner;
    }

    // Shows the banner once an ad has been loaded.
    @Override
    public void onAdLoaded() {
        banner.adView.setVisibility(View.VISIBLE);
        // Both must be shown, because the frame and the ad view each start as GONE.
        banner.setVisibility(View.VISIBLE);
    }

}
