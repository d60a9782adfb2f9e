/*
 * Sends one event hit in the background. A tracker is built from the hit's context and the global
 * tracker config, then the category and action are sent. Any exception is swallowed, and the hit
 * is cleared only if sending succeeds.
 */
package com.cydera.flytube.tracking;

import android.os.AsyncTask;

import com.cydera.flytube.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

final class EventTask extends AsyncTask<EventHit, Void, Void> {

    @Override
    protected Void doInBackground(EventHit... params) {
        try {
            // Only the first argument is used; any further hits passed are ignored.
            EventHit eventHit = params[0];
            Tracker tracker = GoogleAnalytics.getInstance(eventHit.getContext()).newTracker(R.xml.global_tracker);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(eventHit.getCategory())
                    .setAction(eventHit.getAction())
                    .build());
            eventHit.clear();

        } catch (Exception e) {
            // Ignore.
        }

        return null;
    }

}
