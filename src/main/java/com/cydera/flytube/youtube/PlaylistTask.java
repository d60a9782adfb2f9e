/*
 * Fetches one page of a playlist's items from the YouTube Data API on a background thread and
 * reports to a PlaylistCallback on the main thread. configure must be called before execute to set
 * the context, client and callback. doInBackground wraps the response or the exception in a
 * Result, and onPostExecute passes it to deliverResult, which picks the callback method.
 */
package com.cydera.flytube.youtube;

import android.content.Context;
import android.os.AsyncTask;

import com.cydera.flytube.util.Result;
import com.cydera.flytube.util.StringUtils;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.crashlytics.android.Crashlytics;

final class PlaylistTask extends AsyncTask<String, String, Result<PlaylistItemListResponse>> {

    private Context context;
    private YouTube youtube;
    private PlaylistCallback callback;

    protected Result<PlaylistItemListResponse> fetchPlaylistItems(String... playlistIds) {
        try {
            // Requests the id and snippet parts, joined by StringUtils.join.
            YouTube.PlaylistItems.List query = youtube.playlistItems().list(StringUtils.join("id", "snippet"));
            query.setKey("YOUR_API_KEY");
            // Only the first argument is used; any further playlist IDs are ignored.
            query.setPlaylistId(playlistIds[0]);
            // Only one page is fetched, up to 50 items, since no page token is sent.
            query.setMaxResults(50L);

            return new Result<>(query.execute());
        } catch (Exception e) {
            Crashlytics.logException(e);
            return new Result<>(e);
        }
    }

    /**
     * A failure and a response with no items both reach onPlaylistUnavailable; only a non-empty
     * item list calls onPlaylistLoaded. Afterwards the fields are nulled so the finished task no
     * longer holds the Context, client or callback.
     */
    protected void deliverResult(Result<PlaylistItemListResponse> result) {
        if (result.getException() != null) {
            if (callback != null) {
                callback.onPlaylistUnavailable(context);
            }
        } else if (result == null || result.getValue() == null || result.getValue().getItems() == null || result.getValue().getItems().isEmpty()) {
            if (callback != null) {
                callback.onPlaylistUnavailable(context);
            }
        } else {
            if (callback != null) {
                callback.onPlaylistLoaded(context, result.getValue().getItems());
            }
        }

        // Clear references
        context = null;
        youtube = null;
        callback = null;
    }

    @Override
    protected Result<PlaylistItemListResponse> doInBackground(String... params) {
        return fetchPlaylistItems(params);
    }

    @Override
    protected void onPostExecute(Result<PlaylistItemListResponse> playlistItemListResponse) {
        deliverResult(playlistItemListResponse);
    }

    public AsyncTask<String, String, Result<PlaylistItemListResponse>> configure(Context context, YouTube youtube, PlaylistCallback callback) {
        this.context = context;
        this.youtube = youtube;
        this.callback = callback;
        return this;
    }

}
