/*
 * Loads YouTube's most popular chart off the main thread and switches TrendingFragment between its
 * loading, error, empty and list views. onPreExecute shows only the loading view. doInBackground
 * asks fragment.youtube for up to 50 videos with id and snippet, and onPostExecute picks one
 * outcome from the Result. On success, the items go into fragment.videos and into a VideoAdapter
 * whose taps start playback through TrendingVideoOpener. Unlike PlaylistsTask, this task has no
 * sign-in branch and touches no sign-in view.
 */
package com.cydera.flytube.feed;

import android.os.AsyncTask;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.cydera.flytube.R;
import com.cydera.flytube.util.Result;
import com.cydera.flytube.util.StringUtils;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.VideoListResponse;

class TrendingVideosTask extends AsyncTask<Void, Void, Result<VideoListResponse>> {

    final TrendingFragment fragment;

    TrendingVideosTask(TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        fragment.emptyView.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected Result<VideoListResponse> doInBackground(Void... voids) {
        Result<VideoListResponse> response;

        try {
            // The id and snippet parts carry the id, title, channel title, publish date and
            // thumbnails that VideoAdapter and the opener read.
            YouTube.Videos.List list = fragment.youtube.videos().list(StringUtils.join(new String[] {"id", "snippet"}));
            list.setKey("YOUR_API_KEY");
            // The mostPopular chart selects trending videos instead of listing given video ids.
            list.setChart("mostPopular");
            // At most 50 videos come back, and only this first page is fetched.
            list.setMaxResults(50L);

            // When StringUtils reports a country, that one value sets both the chart's region and
            // the hl language; otherwise neither parameter is sent.
            if(StringUtils.hasCountry()) {
                list.setRegionCode(StringUtils.getCountry());
                list.setHl(StringUtils.getCountry());
            }

            // Any failure is carried in the Result instead of thrown, so onPostExecute handles it
            // on the main thread.
            response = new Result<>(list.execute());
        } catch(Exception e) {
            e.printStackTrace();
            response = new Result<>(e);
        }

        return response;
    }

    @Override
    protected void onPostExecute(Result<VideoListResponse> result) {
        fragment.loadingView.setVisibility(View.GONE);

        if(result.getException() != null) {
            // The load time is cleared, so Retry loads at once instead of waiting three minutes.
            fragment.resetLoadTime();
            Crashlytics.logException(result.getException());
            result.getException().printStackTrace();

            // A quota failure offers to open the YouTube app through OpenYouTubeAction; any other
            // failure offers Retry through RetryAction.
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

                fragment.errorView.setOnActionListener(new RetryAction(this));
            }

            fragment.errorView.setVisibility(View.VISIBLE);

            fragment.emptyView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.GONE);

            // An empty adapter replaces rows from any earlier load, so stale videos do not remain
            // behind the error view.
            fragment.recyclerView.setAdapter(new VideoAdapter(null));
        } else if (result == null || result.getValue() == null || result.getValue().getItems() == null || result.getValue().getItems().isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);

            fragment.errorView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.GONE);

            fragment.recyclerView.setAdapter(new VideoAdapter(null));
        } else {
            // Kept on the fragment and used as the adapter's backing list.
            fragment.videos = result.getValue().getItems();

            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);

            fragment.recyclerView.setVisibility(View.VISIBLE);

            fragment.recyclerView.setAdapter(new VideoAdapter(fragment.videos).setVideoListener(new TrendingVideoOpener(this)));
        }
    }
}
