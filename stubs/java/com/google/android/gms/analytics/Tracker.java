// Stand-in for Google Analytics' com.google.android.gms.analytics.Tracker (the Analytics SDK is
// not served): send writes the hit, with the screen name set, to android.util.Log instead of the
// Analytics servers. Only what the app calls.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        Log.i("Analytics", trackingId + " " + hit);
    }

}
