/*
 * Binds a list of YouTube Playlist models to RecyclerView rows inflated from view_playlist. Each
 * row holder gets a PlaylistItemClickListener, which looks up the tapped playlist in this
 * adapter's list and hands it to playlistListener. That listener is set through the chainable
 * setPlaylistListener. Binding loads the largest thumbnail with Picasso and writes the title and a
 * subtitle. Detaching from the RecyclerView clears the listener, so later taps are ignored.
 */
package com.cydera.flytube.feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydera.flytube.R;
import com.cydera.flytube.youtube.RelativeTimeFormatter;
import com.cydera.flytube.youtube.ThumbnailUrls;
import com.google.api.services.youtube.model.Playlist;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistViewHolder> {

    List<Playlist> playlists;

    PlaylistSelectListener playlistListener;

    public PlaylistAdapter(List<Playlist> playlists) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing; the
        // task's error path relies on this.
        this.playlists = playlists == null ? new ArrayList<Playlist>() : playlists;
    }

    public PlaylistAdapter setPlaylistListener(PlaylistSelectListener playlistListener) {
        this.playlistListener = playlistListener;
        return this;
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaylistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_playlist, parent, false)).setClickListener(new PlaylistItemClickListener(this));
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder viewHolder, int position) {
        try {
            Playlist playlist = playlists.get(position);

            // The pending load is cancelled first so that a recycled holder does not receive the
            // thumbnail of the playlist it showed before.
            Picasso.with(viewHolder.getContext()).cancelRequest(viewHolder.thumbnail);
            Picasso.with(viewHolder.getContext()).load(ThumbnailUrls.getMaxThumbnailUrl(playlist.getSnippet().getThumbnails())).into(viewHolder.thumbnail);

            viewHolder.title.setText(playlist.getSnippet().getTitle());

            // Example: a playlist with channel title "Mix" yields the relative time, a spaced
            // bullet, then "Mix". Without a channel title, only the time is shown.
            StringBuilder builder = new StringBuilder().append(RelativeTimeFormatter.formatRelativeTime(playlist.getSnippet().getPublishedAt().getValue()));
            if(playlist.getSnippet().getChannelTitle() != null) builder.append(" \u2022 ").append(playlist.getSnippet().getChannelTitle());

            viewHolder.subtitle.setText(builder.toString());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        playlistListener = null;
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }
}
