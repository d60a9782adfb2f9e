/*
 * Loads the signed-in user's playlists off the main thread and switches PlaylistsFragment between
 * its loading, sign-in, error, empty and list views. onPreExecute hides everything except the
 * loading view. doInBackground requests up to 50 playlists, with id and snippet, through
 * fragment.youTube. onPostExecute then picks one outcome from the Result. On success, the items go
 * into fragment.playlists, which onSaveInstanceState later serializes, and the list gets a
 * PlaylistAdapter whose taps open playlists.
 */
package com.cydera.flytube.feed;

import android.os.AsyncTask;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.cydera.flytube.R;
import com.cydera.flytube.util.Result;
import com.cydera.flytube.util.StringUtils;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistListResponse;

class PlaylistsTask extends AsyncTask<Void, Void, Result<PlaylistListResponse>> {

    final PlaylistsFragment fragment;

    PlaylistsTask(PlaylistsFragment fragment) {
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
    protected Result<PlaylistListResponse> doInBackground(Void... voids) {
        Result<PlaylistListResponse> response;

        try {
            // Only the id and snippet parts are requested; together they carry the title,
            // thumbnails, date and channel title that the adapter reads.
            YouTube.Playlists.List list = fragment.youTube.playlists().list(StringUtils.join(new String[] { "id", "snippet" }));
            list.setKey("YOUR_API_KEY");
            // setMine limits the list to the playlists of the account whose credential built the
            // client.
            list.setMine(true);
            // At most 50 playlists come back, and no page token is used, so only this first page
            // is shown.
            list.setMaxResults(50L);

            // Any exception, including an authorization failure, is stored in the Result instead
            // of thrown, so onPostExecute on the main thread decides what to show.
            response = new Result<>(list.execute());
        } catch(Exception e) {
            e.printStackTrace();

            response = new Result<>(e);
        }

        return response;
    }

    @Override
    protected void onPostExecute(Result<PlaylistListResponse> result) {
        fragment.loadingView.setVisibility(View.GONE);

        if(result.getException() != null) {
            // The load time is cleared on every failure, so Retry or the next loadData does not
            // treat the failed attempt as cached.
            fragment.resetLoadTime();

            // The session rejected the request, so the sign-in view is shown
            if(fragment.session.handleAuthException(result.getException())) {
                fragment.authView.setVisibility(View.VISIBLE);
                fragment.errorView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);

                fragment.recyclerView.setVisibility(View.GONE);
                fragment.recyclerView.setAdapter(null);
            } else {
                // Only failures that the session did not handle as authorization problems are
                // reported to Crashlytics.
                Crashlytics.logException(result.getException());

                // A quota failure offers to open the YouTube app; any other failure offers Retry,
                // which runs loadData through PlaylistsRetryAction.
                if (result.isQuotaError()) {
                    fragment.errorView.setImageResource(R.mipmap.ic_trending_up_white_36dp);
                    fragment.errorView.setTitleResource(R.string.error_limit);
                    fragment.errorView.setSubtitleResource(R.string.error_limit_description);
                    fragment.errorView.setActionTextResource(R.string.action_youtube);
                    fragment.errorView.setOnActionListener(new PlaylistsOpenYouTubeAction(this));
                } else {
                    fragment.errorView.setImageResource(R.mipmap.ic_sentiment_dissatisfied_white_36dp);
                    fragment.errorView.setTitleResource(R.string.error);
                    fragment.errorView.setSubtitleResource(R.string.error_description);
                    fragment.errorView.setActionTextResource(R.string.action_retry);

                    fragment.errorView.setOnActionListener(new PlaylistsRetryAction(this));
                }

                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);

                fragment.recyclerView.setVisibility(View.GONE);
                // An empty adapter replaces rows from any earlier load; the sign-in and empty
                // branches set a null adapter instead.
                fragment.recyclerView.setAdapter(new PlaylistAdapter(null));

            }
        } else if (result == null || result.getValue() == null || result.getValue().getItems() == null || result.getValue().getItems().isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.authView.setVisibility(View.GONE);

            fragment.recyclerView.setVisibility(View.GONE);
            fragment.recyclerView.setAdapter(null);
        } else {
            fragment.playlists = result.getValue().getItems();

            fragment.authView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);

            fragment.recyclerView.setVisibility(View.VISIBLE);
            // Rows loaded here open playlists through PlaylistClickOpener, which reaches the
            // fragment through this task.
            fragment.recyclerView.setAdapter(new PlaylistAdapter(fragment.playlists).setPlaylistListener(new PlaylistClickOpener(this)));
        }
    }
}
