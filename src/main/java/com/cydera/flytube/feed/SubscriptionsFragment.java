/*
 * Shows the signed-in user's subscriptions in a single-column list built on BaseListFragment.
 * loadData builds a YouTube client from the session credential and starts a SubscriptionLoadTask,
 * unless isCacheValid reports true. onSaveInstanceState serializes subscriptions to JSON, and
 * onCreateView parses it back after super.onCreateView has created the views. Recreation therefore
 * shows the saved rows without a new request.
 */
package com.cydera.flytube.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.cydera.flytube.R;
import com.cydera.flytube.subscriptions.base.BaseListFragment;
import com.cydera.flytube.youtube.YouTubeHelper;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Subscription;

import java.util.Arrays;
import java.util.List;

public class SubscriptionsFragment extends BaseListFragment {

    /**
     * Serialized by onSaveInstanceState and filled from saved state in onCreateView; null when
     * nothing has set it.
     */
    List<Subscription> subscriptions;

    /**
     * Built in loadData just before the load task starts, so the task has a client to read.
     */
    YouTube youTube;

    private GsonFactory gsonFactory = new GsonFactory();

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void loadData() {
        if(!isCacheValid()) {
            // A fresh client per uncached load picks up the session's current credential.
            youTube = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), session.getCredential()).setRootUrl(YouTubeHelper.rootUrl()).setApplicationName(getString(R.string.app)).build();
            new SubscriptionLoadTask(this).execute();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View body = super.onCreateView(inflater, container, savedInstanceState);

        try {
            // Reuse the subscriptions saved in onSaveInstanceState instead of loading them again
            if(savedInstanceState != null && savedInstanceState.getString("RESTORE_SUBSCRIPTIONS", null) != null) {
                // Arrays.asList gives a fixed-size list backed by the parsed array.
                subscriptions = Arrays.asList(gsonFactory.fromString(savedInstanceState.getString("RESTORE_SUBSCRIPTIONS", null), Subscription[].class));

                authView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);

                recyclerView.setVisibility(View.VISIBLE);
                // Restored rows open the tapped subscription's channel through SubscriptionOpener.
                recyclerView.setAdapter(new SubscriptionAdapter(subscriptions).setSubscriptionSelectListener(new SubscriptionOpener(this)));
            }
        } catch(Exception e) {
            // A failure while parsing or showing the saved list is reported, and a normal load
            // runs instead.
            Crashlytics.logException(e);
            loadData();
        }

        return body;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            // If serialization fails, the error is only reported and no string is saved, so
            // nothing is restored next time.
            outState.putString("RESTORE_SUBSCRIPTIONS", gsonFactory.toString(subscriptions));
        } catch(Exception e) {
            Crashlytics.logException(e);
        }
    }
}
