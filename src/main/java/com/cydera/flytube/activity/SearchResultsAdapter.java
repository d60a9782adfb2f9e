/*
 * Shows YouTube search results in a RecyclerView, one row per SearchResult. Each result's id kind
 * picks its view type, which decides how the row is bound (thumbnail size and scaling, playlist
 * badge, subtitle text) and is also the key handed to the SearchResultListener when the row is
 * tapped. All rows share one layout; inflateResultView attaches a SearchResultItemClickListener
 * that reads this adapter's listener and results fields at tap time.
 */
package com.cydera.flytube.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydera.flytube.R;
import com.cydera.flytube.youtube.RelativeTimeFormatter;
import com.cydera.flytube.youtube.ThumbnailUrls;
import com.google.api.services.youtube.model.SearchResult;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {

    /**
     * These values are also the keys passed to SearchResultListener, so they must stay in step
     * with the switch in getItemViewType.
     */
    static final int VIDEO = 0x00;

    static final int CHANNEL = 0x01;

    static final int PLAYLIST = 0x02;

    /**
     * Read at tap time by SearchResultItemClickListener; null means taps are ignored, and
     * onDetachedFromRecyclerView resets it to null.
     */
    SearchResultListener listener;

    /**
     * Never null after construction; the given list is kept as passed rather than copied here.
     */
    List<SearchResult> results;

    @Override
    public SearchResultViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        return inflateResultView(parent, type);
    }

    @Override
    public void onBindViewHolder(final SearchResultViewHolder holder, final int position) {
        bindResultView(holder, position);
    }

    public SearchResultsAdapter(final List<SearchResult> results) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.results = results != null ? results : new ArrayList<SearchResult>();
    }

    public SearchResultsAdapter setListener(final SearchResultListener listener) {
        this.listener = listener;

        return this;
    }

    public SearchResultViewHolder inflateResultView(final ViewGroup parent, int type) {
        // Every view type inflates the same layout, and the type only matters during binding;
        // passing false to inflate lets RecyclerView attach the row itself.
        return new SearchResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search, parent, false)).setListener(
                new SearchResultItemClickListener(this));
    }

    public void bindResultView(final SearchResultViewHolder holder, final int position) {
        try {
            final SearchResult result = results.get(position);

            // Cancels any image load still pending on a recycled holder, so an earlier row's
            // thumbnail cannot land on this row.
            Picasso.with(holder.getContext()).cancelRequest(holder.thumbnail);
            holder.titleText.setText(result.getSnippet().getTitle());

            // Videos and playlists use the largest thumbnail cropped to fill; channels use the
            // small one fitted inside the view.
            switch (getItemViewType(position)) {
                case SearchResultsAdapter.VIDEO:
                    Picasso.with(holder.getContext())
                            .load(ThumbnailUrls.getMaxThumbnailUrl(result.getSnippet().getThumbnails()))
                            .into(holder.thumbnail);
                    holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // Clears any playlist badge left behind by a recycled row.
                    holder.typeIcon.setImageDrawable(null);
                    holder.typeIcon.setVisibility(View.GONE);

                    // The subtitle is the relative publish time, then a bullet and the channel
                    // title when present; with a null channel title it is the time alone.
                    final StringBuilder builder = new StringBuilder().append(RelativeTimeFormatter.formatRelativeTime(result.getSnippet().getPublishedAt().getValue()));

                    if (result.getSnippet().getChannelTitle() != null)
                        builder.append(" • ").append(result.getSnippet().getChannelTitle());

                    holder.subtitleText.setText(builder.toString());
                    break;
                case SearchResultsAdapter.CHANNEL:
                    Picasso.with(holder.getContext())
                            .load(ThumbnailUrls.getSmallThumbnailUrl(result.getSnippet().getThumbnails()))
                            .into(holder.thumbnail);
                    holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    holder.typeIcon.setImageDrawable(null);
                    holder.typeIcon.setVisibility(View.GONE);

                    // Channels show their description as the subtitle instead of a date.
                    holder.subtitleText.setText(result.getSnippet().getDescription());
                    break;
                case SearchResultsAdapter.PLAYLIST:
                    Picasso.with(holder.getContext())
                            .load(ThumbnailUrls.getMaxThumbnailUrl(result.getSnippet().getThumbnails()))
                            .into(holder.thumbnail);
                    holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // Only playlist rows show the badge icon.
                    holder.typeIcon.setImageResource(R.mipmap.ic_playlist_play_white_24dp);
                    holder.typeIcon.setVisibility(View.VISIBLE);

                    final StringBuilder playlistSubtitle = new StringBuilder().append(RelativeTimeFormatter.formatRelativeTime(result.getSnippet().getPublishedAt().getValue()));

                    if (result.getSnippet().getChannelTitle() != null)
                        playlistSubtitle.append(" • ").append(result.getSnippet().getChannelTitle());

                    holder.subtitleText.setText(playlistSubtitle.toString());
                    break;
            }
        } catch (final Exception e) {
            // A missing snippet field or any other failure is printed, and the row keeps whatever
            // was set before the failing step instead of crashing the list.
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Dropping the listener on detach keeps a detached list from launching activities or
        // holding the object that handles taps.
        listener = null;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Kind strings come from the result's id; "youtube#channel", for example, gives CHANNEL
        // (1), and any unlisted kind falls back to VIDEO so it binds and taps like a video.
        switch (results.get(position).getId().getKind()) {
            case "youtube#video":
                return SearchResultsAdapter.VIDEO;
            case "youtube#channel":
                return SearchResultsAdapter.CHANNEL;
            case "youtube#playlist":
                return SearchResultsAdapter.PLAYLIST;
        }

        return SearchResultsAdapter.VIDEO;
    }
}
