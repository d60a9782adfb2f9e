/*
 * Binds YouTube Video models to RecyclerView rows inflated from view_trend. Each holder gets a
 * VideoItemClickListener, which maps the tapped position to a Video in this adapter's list and
 * passes it to videoListener. That listener is set through the chainable setVideoListener. Binding
 * loads the best thumbnail with Picasso and writes the title and a subtitle. Detaching from the
 * RecyclerView drops the listener, after which taps do nothing.
 */
package com.cydera.flytube.feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydera.flytube.R;
import com.cydera.flytube.youtube.RelativeTimeFormatter;
import com.cydera.flytube.youtube.ThumbnailUrls;
import com.google.api.services.youtube.model.Video;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

    List<Video> videos;

    VideoSelectListener videoListener;

    public VideoAdapter(List<Video> videos) {
        // A null list becomes an empty list, so the error and empty paths in TrendingVideosTask
        // get zero rows instead of a crash.
        this.videos = videos == null ? new ArrayList<Video>() : videos;
    }

    public VideoAdapter setVideoListener(VideoSelectListener videoListener) {
        this.videoListener = videoListener;
        return this;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder's click listener points back at this adapter, so taps always read the
        // current videos and videoListener.
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_trend, parent, false)).setClickListener(new VideoItemClickListener(this));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder viewHolder, int position) {
        // A failure while binding one row is printed, and that row's title and subtitle stay
        // empty instead of showing the previous video's; the rest of the list still binds.
        viewHolder.title.setText(null);
        viewHolder.subtitle.setText(null);
        try {
            Video video = videos.get(position);

            // The earlier request on this recycled view is cancelled so that a late thumbnail for
            // another video cannot land in this row.
            Picasso.with(viewHolder.getContext()).cancelRequest(viewHolder.thumbnail);
            Picasso.with(viewHolder.getContext()).load(ThumbnailUrls.getBestThumbnailUrl(video.getSnippet().getThumbnails())).into(viewHolder.thumbnail);

            viewHolder.title.setText(video.getSnippet().getTitle());

            // Example: a video with channel title "News" gives the relative time, a spaced bullet,
            // then "News". A null channel title leaves only the time.
            StringBuilder builder = new StringBuilder().append(RelativeTimeFormatter.formatRelativeTime(video.getSnippet().getPublishedAt().getValue()));
            if(video.getSnippet().getChannelTitle() != null) builder.append(" \u2022 ").append(video.getSnippet().getChannelTitle());

            viewHolder.subtitle.setText(builder.toString());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Clearing the listener here means taps on rows that outlive the RecyclerView reach
        // nothing.
        videoListener = null;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
