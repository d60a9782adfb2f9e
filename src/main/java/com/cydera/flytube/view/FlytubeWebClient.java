/*
 * Keeps Flytube on its loaded page and reports when page loads start and finish.
 */
package com.cydera.flytube.view;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydera.flytube.tracking.Analytics;
import com.cydera.flytube.tracking.EventHit;

class FlytubeWebClient extends WebViewClient {

    final Flytube flytube;

    FlytubeWebClient(Flytube flytube) {
        this.flytube = flytube;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Every page start logs a watched event to analytics and resets playing, since a fresh
        // page has no video running yet.
        Analytics.sendEvent(new EventHit().setContext(view.getContext()).setCategory("youtube").setAction("watched"));

        flytube.playing = false;
        if (flytube.listener != null) {
            flytube.listener.onPageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (flytube.listener != null) {
            flytube.listener.onPageFinished();
        }
    }

}
