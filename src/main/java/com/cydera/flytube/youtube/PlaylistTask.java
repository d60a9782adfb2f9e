package com.cydera.flytube.youtube;

import android.content.Context;
import android.os.AsyncTask;

import com.cydera.flytube.common.Result;
import com.cydera.flytube.util.StringUtils;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.report.crash.CrashReporter;

/**
 * Fetches one playlist in the background and reports the result through PlaylistCallback on the
 * main thread.
 */
final class PlaylistTask extends AsyncTask<String, String, Result<PlaylistItemListResponse>> {

    private Context context;
    private YouTube youtube;
    private PlaylistCallback callback;

    /**
     * Only the first id is used; failures are logged and returned in the Result instead of thrown.
     */
    protected Result<PlaylistItemListResponse> fetchPlaylistItems(String... playlistIds) {
        try {
            YouTube.PlaylistItems.List query = youtube.i().a(StringUtils.join("id", "snippet"));
            query.a("YOUR_API_KEY");
            query.c(playlistIds[0]);
            query.a(50L);

            return new Result<>(query.e());
        } catch (Exception e) {
            CrashReporter.logException(e);
            return new Result<>(e);
        }
    }

    protected void deliverResult(Result<PlaylistItemListResponse> result) {
        // Failures, empty responses and empty item lists all lead to onPlaylistUnavailable.
        if (result.getException() != null) {
            if (callback != null) {
                callback.onPlaylistUnavailable(context);
            }
        } else if (result == null || result.getValue() == null || result.getValue().a() == null || result.getValue().a().isEmpty()) {
            if (callback != null) {
                callback.onPlaylistUnavailable(context);
            }
        } else {
            if (callback != null) {
                callback.onPlaylistLoaded(context, result.getValue().a());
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

    /**
     * Must be called before execute; references are cleared after delivery, so a finished task
     * holds no Context.
     */
    public AsyncTask<String, String, Result<PlaylistItemListResponse>> configure(Context context, YouTube youtube, PlaylistCallback callback) {
        this.context = context;
        this.youtube = youtube;
        this.callback = callback;
        return this;
    }

}
