// Stand-in for Google Analytics' com.google.android.gms.analytics.GoogleAnalytics (the Analytics
// SDK is not served): newTracker reads the tracking id from the tracker's XML configuration
// (ga_trackingId) and hands out a Tracker that logs its hits. Only what the app calls.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try {
            XmlResourceParser parser = context.getResources().getXml(configResId);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Reads only ga_trackingId; the SDK also applies other tracker settings in this
                // file, such as ga_autoActivityTracking and ga_sampleFrequency.
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
            parser.close();
        } catch (Exception ignored) {
        }
        return new Tracker(trackingId);
    }

}
