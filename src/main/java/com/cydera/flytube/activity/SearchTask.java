/*
 * Runs one YouTube search off the main thread and shows the outcome on the Search screen.
 * onPreExecute hides the empty, error and results views and shows the loader; doInBackground asks
 * for up to 50 videos, channels and playlists matching the query and wraps either the response or
 * the exception in a Result; onPostExecute then shows the error, empty or results state. The
 * Search activity is reached through the SearchTrigger that started the task.
 */
package com.cydera.flytube.activity;

import android.os.AsyncTask;
import android.view.View;

import com.cydera.flytube.R;
import com.cydera.flytube.util.Result;
import com.cydera.flytube.util.StringUtils;
import com.crashlytics.android.Crashlytics;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;

class SearchTask extends AsyncTask<String, Void, Result<SearchListResponse>> {

    /**
     * Also gives YoutubeOpenListener and SearchTaskResultListener their route to the Search
     * activity.
     */
    final SearchTrigger trigger;

    SearchTask(final SearchTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    protected Result<SearchListResponse> doInBackground(String... args) {
        // Runs on a worker thread, so the views are left alone here and only touched in the pre
        // and post steps.
        return doSearch(args);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the background work, so only the loader is visible while
        // the request is in flight.
        trigger.search.emptyView.setVisibility(View.GONE);
        trigger.search.errorView.setVisibility(View.GONE);
        trigger.search.resultsList.setVisibility(View.GONE);

        trigger.search.loadView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(final Result<SearchListResponse> result) {
        showResults(result);
    }

    protected Result<SearchListResponse> doSearch(final String... args) {
        try {
            // Requests the id and snippet parts, which the adapter reads for the kind, ids,
            // titles, thumbnails and dates.
            final YouTube.Search.List list = trigger.search.youTubeService.search().list(StringUtils.join("id", "snippet"));
            list.setKey("YOUR_YOUTUBE_API_KEY");
            // Only the first argument is used as the query, so execute must be given at least one
            // string.
            list.setQ(args[0]);
            // Restricts results to the three kinds the adapter knows how to show.
            list.setType(StringUtils.joinValues("video", "channel", "playlist"));
            // Only this one page is fetched; no page token is ever sent.
            list.setMaxResults(50L);

            // execute blocks for the network call, and its response becomes the Result value.
            return new Result<>(list.execute());
        } catch (final Exception e) {
            e.printStackTrace();
            // A failure becomes a Result carrying the exception, so showResults handles it on the
            // main thread instead of the task crashing.
            return new Result<>(e);
        }
    }

    protected void showResults(final Result<SearchListResponse> response) {
        // The loader is hidden whatever the outcome.
        trigger.search.loadView.setVisibility(View.GONE);

        if (response.getException() != null) {
            // Each failure is reported to Crashlytics before the error view is chosen.
            Crashlytics.logException(response.getException());

            // A quota error offers to continue in the YouTube app
            if(response.isQuotaError()) {
                trigger.search.errorView.setImageResource(R.mipmap.ic_trending_up_white_36dp);
                trigger.search.errorView.setTitleResource(R.string.error_limit);
                trigger.search.errorView.setSubtitleResource(R.string.error_limit_description);
                trigger.search.errorView.setActionTextResource(R.string.action_youtube);
                trigger.search.errorView.setOnActionListener(new YoutubeOpenListener(this));
            } else {
                trigger.search.errorView.setImageResource(R.mipmap.ic_sentiment_dissatisfied_white_36dp);
                trigger.search.errorView.setTitleResource(R.string.error);
                trigger.search.errorView.setSubtitleResource(R.string.error_description);

                // Clears the action text and listener an earlier quota error may have set, since
                // the same error view is reused across searches.
                trigger.search.errorView.setActionText(null);
                trigger.search.errorView.setOnActionListener(null);
            }

            trigger.search.errorView.setVisibility(View.VISIBLE);
            trigger.search.emptyView.setVisibility(View.GONE);
            trigger.search.resultsList.setVisibility(View.GONE);

            // Removes the previous adapter so results from an earlier search are not left in the
            // list.
            trigger.search.resultsList.setAdapter(null);
        } else if (response == null || response.getValue() == null || response.getValue().getItems() == null || response.getValue().getItems().isEmpty()) {
            // Reached when the call succeeded but the item list is null or empty.
            trigger.search.emptyView.setVisibility(View.VISIBLE);
            trigger.search.errorView.setVisibility(View.GONE);
            trigger.search.resultsList.setVisibility(View.GONE);

            trigger.search.resultsList.setAdapter(null);
        } else {
            // Stored on the activity, so the results stay reachable after this task finishes.
            trigger.search.results = response.getValue().getItems();

            trigger.search.emptyView.setVisibility(View.GONE);
            trigger.search.errorView.setVisibility(View.GONE);
            trigger.search.resultsList.setVisibility(View.VISIBLE);

            // A new adapter for each search; its listener routes taps back through this task to
            // the Search activity.
            trigger.search.resultsList.setAdapter(new SearchResultsAdapter(trigger.search.results).setListener(new SearchTaskResultListener(this)));
        }
    }
}
