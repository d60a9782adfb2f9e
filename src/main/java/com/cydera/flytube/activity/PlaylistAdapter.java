/*
 * Backs a RecyclerView of playlist items. Each row is inflated from view_video, filled with the
 * item's thumbnail, title and relative publish time, and given a click hook that maps the row
 * position back to a PlaylistItem. A click goes from the holder to AdapterPositionClickListener
 * and then to this adapter's listener field, so setItemClickListener must be called before taps
 * are to be delivered. The listener is dropped once the adapter leaves its RecyclerView.
 */
package com.cydera.flytube.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydera.flytube.R;
import com.cydera.flytube.youtube.RelativeTimeFormatter;
import com.cydera.flytube.youtube.ThumbnailUrls;
import com.google.api.services.youtube.model.PlaylistItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistViewHolder> {

    PlaylistItemListener listener;
    List<PlaylistItem> playlist;

    public PlaylistAdapter(List<PlaylistItem> playlist) {

        // A null list becomes an empty one, so getItemCount returns 0 and the position lookups in
        // bind and click code never hit null.
        this.playlist = playlist == null ? new ArrayList<PlaylistItem>() : playlist;

    }

    /**
     * Returns this adapter so the call can be chained onto the constructor, as ChannelLoadTask
     * does.
     */
    public PlaylistAdapter setItemClickListener(final PlaylistItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final PlaylistViewHolder holder, final int position) {
        bindHolder(holder, position);
    }

    public PlaylistViewHolder createHolder(final ViewGroup parent, final int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. Each holder's click
        // hook points back to this adapter, so clicks read the current playlist and listener at
        // tap time.
        return new PlaylistViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_video, parent, false))
                .setClickListener(new AdapterPositionClickListener(this));

    }

    public void bindHolder(final PlaylistViewHolder holder, final int position) {

        // Any failure while binding, such as an item without a snippet or publish time, is printed
        // and skipped. A recycled row may then keep text or an image from its previous item.
        try {

            final PlaylistItem item = playlist.get(position);

            // cancel any pending load for this view before loading the new thumbnail
            Picasso.with(holder.getContext()).cancelRequest(holder.image);
            Picasso.with(holder.getContext()).load(ThumbnailUrls.getBestThumbnailUrl(item.getSnippet().getThumbnails()))
                    .into(holder.image);

            holder.title.setText(item.getSnippet().getTitle());
            // getValue gives the publish time in milliseconds since the epoch, which is what the
            // formatter receives.
            holder.subtitle.setText(RelativeTimeFormatter.formatRelativeTime(item.getSnippet().getPublishedAt().getValue()));

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

        super.onDetachedFromRecyclerView(recyclerView);

        // Once the listener is cleared, AdapterPositionClickListener's null check turns later
        // clicks into no-ops.
        listener = null;

    }

    @Override
    public int getItemCount() {
        return playlist.size();
    }

}
