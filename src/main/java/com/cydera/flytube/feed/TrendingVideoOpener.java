/*
 * Plays a selected trending video by starting IntentFactory.watchVideoIntent with the video's id,
 * from the activity of the TrendingVideosTask's fragment.
 */
package com.cydera.flytube.feed;

import com.cydera.flytube.youtube.IntentFactory;
import com.google.api.services.youtube.model.Video;

class TrendingVideoOpener implements VideoSelectListener {

    final TrendingVideosTask task;

    TrendingVideoOpener(TrendingVideosTask task) {
        this.task = task;
    }

    @Override
    public void onVideoSelected(Video video) {
        task.fragment.getActivity().startActivity(IntentFactory.watchVideoIntent(video.getId()));
    }
}
