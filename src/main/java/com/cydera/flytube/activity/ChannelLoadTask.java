/*
 * Loads a YouTube channel and its uploads off the UI thread and renders the outcome into the views
 * of a Details activity. onPreExecute shows only the loading view, the background step runs two
 * YouTube Data API requests one after the other, and onPostExecute hands the PairResult to
 * showResult, which picks the error, empty or list state. The task reads and writes Details fields
 * (youTube, channelId, channel, uploads and its views), so these must exist before execute is
 * called. It also passes itself to ChannelActionListener and RetryActionListener, which reach the
 * activity through its details field.
 */
package com.cydera.flytube.activity;

import android.os.AsyncTask;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.cydera.flytube.R;
import com.cydera.flytube.util.PairResult;
import com.cydera.flytube.util.StringUtils;
import com.cydera.flytube.youtube.ThumbnailUrls;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.squareup.picasso.Picasso;

class ChannelLoadTask extends AsyncTask<Void, Void, PairResult<ChannelListResponse, PlaylistItemListResponse>> {

    final Details details;

    ChannelLoadTask(final Details details) {
        this.details = details;
    }

    @Override
    protected void onPreExecute() {
        details.emptyView.setVisibility(View.GONE);
        details.errorView.setVisibility(View.GONE);
        details.recyclerView.setVisibility(View.GONE);
        details.loadView.setVisibility(View.VISIBLE);
    }

    @Override
    protected PairResult<ChannelListResponse, PlaylistItemListResponse> doInBackground(final Void... params) {

        return loadChannels(params);

    }

    @Override
    protected void onPostExecute(final PairResult<ChannelListResponse, PlaylistItemListResponse> result) {

        showResult(result);

    }

    protected PairResult<ChannelListResponse, PlaylistItemListResponse> loadChannels(final Void... params) {

        try {

            // contentDetails is requested because it carries the uploads playlist id read below;
            // one result is enough because a single channel id is queried.
            final YouTube.Channels.List channelFetch = details.youTube.channels().list(StringUtils.join("id", "snippet", "contentDetails"));
            channelFetch.setKey("YOUR_YOUTUBE_API_KEY");
            channelFetch.setId(details.channelId);
            channelFetch.setMaxResults(1L);


            final ChannelListResponse channelResponse = channelFetch.execute();


            final YouTube.PlaylistItems.List playlistFetch = details.youTube.playlistItems().list(StringUtils.join("id", "snippet"));
            playlistFetch.setKey("YOUR_YOUTUBE_API_KEY");
            // Depends on the first response: an empty item list or missing contentDetails throws
            // here and lands in the catch, so the error view is shown rather than the empty view.
            playlistFetch.setPlaylistId(channelResponse.getItems().get(0).getContentDetails().getRelatedPlaylists().getUploads());
            // 50 is the largest page size the API accepts. Only this first page of uploads is
            // fetched, because no page token is followed.
            playlistFetch.setMaxResults(50L);

            final PlaylistItemListResponse playlistItemListResponse = playlistFetch.execute();


            return new PairResult<>(channelResponse, playlistItemListResponse);

        } catch (Exception e) {

            e.printStackTrace();

            // Every failure (network, quota or a bad response) is returned as a result rather than
            // thrown, so showResult still runs on the UI thread and shows the error state.
            return new PairResult<>(e);

        }

    }

    protected void showResult(final PairResult<ChannelListResponse, PlaylistItemListResponse> result) {

        details.loadView.setVisibility(View.GONE);

        if (result.getException() != null) {

            // The exception is logged before either error layout is chosen, so quota and other
            // failures are both reported.
            Crashlytics.logException(result.getException());

            details.getSupportActionBar().setTitle(R.string.error);


            // When the quota is used up, the error view offers to open YouTube instead of
            // retrying, since a retry would hit the same limit.
            if (result.isQuotaError()) {

                details.errorView.setImageResource(R.mipmap.ic_trending_up_white_36dp);
                details.errorView.setTitleResource(R.string.error_limit);
                details.errorView.setSubtitleResource(R.string.error_limit_description);
                details.errorView.setActionTextResource(R.string.action_youtube);
                details.errorView.setOnActionListener(new ChannelActionListener(this));

            } else {

                details.errorView.setImageResource(R.mipmap.ic_sentiment_dissatisfied_white_36dp);
                details.errorView.setTitleResource(R.string.error);
                details.errorView.setSubtitleResource(R.string.error_description);
                details.errorView.setActionTextResource(R.string.action_retry);
                details.errorView.setOnActionListener(new RetryActionListener(this));

            }

            details.errorView.setVisibility(View.VISIBLE);
            details.emptyView.setVisibility(View.GONE);
            details.recyclerView.setVisibility(View.GONE);
            // Clearing the adapter drops any list left from an earlier successful load.
            details.recyclerView.setAdapter(null);

        } else {

            if (result != null && result.getFirst() != null && result.getFirst().getItems() != null &&
                    !result.getFirst().getItems().isEmpty()) {

                // The header is filled whenever the channel came back, even if its uploads turn
                // out to be empty.
                details.channel = result.getFirst().getItems().get(0);
                details.header.setVisibility(View.VISIBLE);
                details.description.setText(details.channel.getSnippet().getDescription());
                details.getSupportActionBar().setTitle(details.channel.getSnippet().getTitle());

                // Cancelling first keeps an older avatar request from landing in the image after
                // this one.
                Picasso.with(details.getApplicationContext()).cancelRequest(details.image);
                Picasso.with(details.getApplicationContext()).load(ThumbnailUrls.getSmallThumbnailUrl(details.channel.getSnippet().getThumbnails())).into(details.image);

            } else {

                details.getSupportActionBar().setTitle(R.string.empty);

            }

            if (result != null && result.getSecond() != null &&
                    result.getSecond().getItems() != null &&
                    !result.getSecond().getItems().isEmpty()) {

                // The same list instance goes to the adapter below, because PlaylistAdapter keeps
                // a non-null list as given.
                details.uploads = result.getSecond().getItems();

                details.emptyView.setVisibility(View.GONE);
                details.errorView.setVisibility(View.GONE);
                details.recyclerView.setVisibility(View.VISIBLE);

                // Row clicks go to ChannelTaskItemClickListener, which starts the watch intent.
                details.recyclerView.setAdapter(
                        new PlaylistAdapter(details.uploads)
                                .setItemClickListener(new ChannelTaskItemClickListener(this)));


            } else {

                // With no uploads, or no second response, the empty view is shown. The title was
                // already set above from the channel or to the empty string resource.
                details.emptyView.setVisibility(View.VISIBLE);
                details.errorView.setVisibility(View.GONE);
                details.recyclerView.setVisibility(View.GONE);
                details.recyclerView.setAdapter(null);

            }

        }

    }

}
