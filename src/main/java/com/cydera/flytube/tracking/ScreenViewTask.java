/*
 * Sends one screen view in the background from a new tracker built on the hit's context. Failures
 * are swallowed silently, and the hit is cleared only after a successful send.
 */
package com.cydera.flytube.tracking;

import android.os.AsyncTask;

import com.cydera.flytube.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

final class ScreenViewTask extends AsyncTask<ScreenHit, Void, Void> {

    @Override
    protected Void doInBackground(ScreenHit... params) {
        try {
            ScreenHit screenHit = params[0];
            Tracker tracker = GoogleAnalytics.getInstance(screenHit.getContext()).newTracker(R.xml.global_tracker);
            tracker.setScreenName(screenHit.getName());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            // Reset after sending so the screen name is attached to this one hit only.
            tracker.setScreenName(null);
            screenHit.clear();

        } catch (Exception e) {
            // Ignore.
        }

        return null;
    }

}
