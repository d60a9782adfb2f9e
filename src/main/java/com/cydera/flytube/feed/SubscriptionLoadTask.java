/*
 * Fetches the signed-in account's subscriptions off the main thread and switches the fragment
 * between its loading, list, empty, login and error views. onPreExecute hides everything except
 * the loading view. doInBackground runs one subscriptions list call and wraps the response or the
 * exception in a Result. onPostExecute hands that Result to showResult, which picks the view to
 * show. The task reads the fragment's youTube client and session and writes its subscriptions
 * field, so the fragment's views and client must exist before execute is called.
 */
package com.cydera.flytube.feed;

import android.os.AsyncTask;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.cydera.flytube.R;
import com.cydera.flytube.util.Result;
import com.cydera.flytube.util.StringUtils;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SubscriptionListResponse;

class SubscriptionLoadTask extends AsyncTask<Void, Void, Result<SubscriptionListResponse>> {

    final SubscriptionsFragment fragment;

    SubscriptionLoadTask(SubscriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        fragment.authView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Result<SubscriptionListResponse> result) {
        showResult(result);
    }

    @Override
    protected Result<SubscriptionListResponse> doInBackground(Void... params) {
        return loadSubscriptions(params);
    }

    protected Result<SubscriptionListResponse> loadSubscriptions(Void... params) {
        try {
            // Requests the id and snippet parts, joined by StringUtils into the single part
            // parameter the API expects.
            YouTube.Subscriptions.List request = fragment.youTube.subscriptions().list(StringUtils.join("id", "snippet"));
            request.setKey("YOUR_YOUTUBE_API_KEY");
            // Setting mine to true limits the list to the authorized account's own subscriptions,
            // at most 50 in this one page; no further pages are requested.
            request.setMine(true);
            request.setMaxResults(50L);
            return new Result<>(request.execute());
        } catch (Exception exc) {
            exc.printStackTrace();
            return new Result<>(exc);
        }
    }

    protected void showResult(Result<SubscriptionListResponse> result) {
        fragment.loadingView.setVisibility(View.GONE);
        if (result.getException() == null) {
            if (result != null && result.getValue() != null && result.getValue().getItems() != null && !result.getValue().getItems().isEmpty()) {
                // Only a non-empty item list is stored and shown; a missing response or zero items
                // goes to the empty view instead.
                fragment.subscriptions = result.getValue().getItems();

                fragment.authView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                // Each successful load builds a new adapter, and its select listener opens the
                // details screen for the tapped subscription's channel.
                fragment.recyclerView.setAdapter(new SubscriptionAdapter(fragment.subscriptions).setSubscriptionSelectListener(new SubscriptionSelectAction(this)));
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.errorView.setVisibility(View.GONE);
                fragment.authView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.recyclerView.setAdapter(null);
            }
        } else {
            // Any failure clears the fragment's load time, so a retry is not treated as a recent
            // load.
            fragment.resetLoadTime();
            // If the session classifies the exception as an authorization problem, the login view
            // replaces the list and no error is shown or logged.
            if (fragment.session.handleAuthException(result.getException())) {
                fragment.authView.setVisibility(View.VISIBLE);
                fragment.errorView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.recyclerView.setAdapter(null);
            } else {
                // Failures that are not about authorization are reported to Crashlytics before the
                // error view is set up.
                Crashlytics.logException(result.getException());
                // A quota error shows the limit message with an action that opens YouTube; any
                // other error shows the generic message with a retry through
                // SubscriptionsRetryAction.
                if (result.isQuotaError()) {
                    fragment.errorView.setImageResource(R.mipmap.ic_trending_up_white_36dp);
                    fragment.errorView.setTitleResource(R.string.error_limit);
                    fragment.errorView.setSubtitleResource(R.string.error_limit_description);
                    fragment.errorView.setActionTextResource(R.string.action_youtube);
                    fragment.errorView.setOnActionListener(new OpenYouTubeAction(this));
                } else {
                    fragment.errorView.setImageResource(R.mipmap.ic_sentiment_dissatisfied_white_36dp);
                    fragment.errorView.setTitleResource(R.string.error);
                    fragment.errorView.setSubtitleResource(R.string.error_description);
                    fragment.errorView.setActionTextResource(R.string.action_retry);
                    fragment.errorView.setOnActionListener(new SubscriptionsRetryAction(this));
                }
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.GONE);
                // The error path installs an empty adapter, while the empty and login paths
                // install none.
                fragment.recyclerView.setAdapter(new SubscriptionAdapter(null));
            }
        }
    }

}
