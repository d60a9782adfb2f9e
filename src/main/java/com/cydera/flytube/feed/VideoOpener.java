/*
 * Plays a selected video by starting IntentFactory.watchVideoIntent with its id, from the activity
 * of the TrendingFragment passed to the constructor.
 */
package com.cydera.flytube.feed;

import com.cydera.flytube.youtube.IntentFactory;
import com.google.api.services.youtube.model.Video;

class VideoOpener implements VideoSelectListener {

    final TrendingFragment fragment;

    VideoOpener(TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoSelected(Video video) {
        fragment.getActivity().startActivity(IntentFactory.watchVideoIntent(video.getId()));
    }
}
