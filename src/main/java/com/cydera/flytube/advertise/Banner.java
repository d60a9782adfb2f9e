/*
 * Ad banner container that stays hidden until an ad loads. initAdView must run first: it creates a
 * smart-banner AdView, centres it at full width and attaches BannerAdListener, which makes both
 * views visible on load. loadAd, pause, resume and destroy then pass the call on to that AdView,
 * so each needs initAdView to have run.
 */
package com.cydera.flytube.advertise;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("unused")
public class Banner extends FrameLayout {

    protected AdView adView;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Starting hidden means the layout reserves no space until BannerAdListener shows the
        // banner.
        setVisibility(View.GONE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Banner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setVisibility(View.GONE);
    }

    public Banner initAdView(String adUnitId) {
        adView = new AdView(getContext());
        // The inner view is hidden as well; onAdLoaded makes it and the container visible
        // together.
        adView.setVisibility(View.GONE);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new BannerAdListener(this));

        LayoutParams params = new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        );

        params.gravity = Gravity.CENTER;
        addView(adView, params);
        return this;
    }

    public void loadAd() {
        try {
            AdRequest.Builder builder = new AdRequest.Builder();
            // Each id from TestDeviceIds is registered as a test device on the request.
            for (String testDeviceId : TestDeviceIds.testDeviceIds) {
                builder.addTestDevice(testDeviceId);
            }

            // Any exception while building or loading the request is dropped, so the banner simply
            // stays hidden.
            adView.loadAd(builder.build());
        } catch (Exception ignored) {
        }
    }

    public void pause() {
        adView.pause();
    }

    public void resume() {
        adView.resume();
    }

    public void destroy() {
        adView.destroy();
    }

}
